// Stand-in for the engine's CameraScene: only what the game calls; works in camera (screen) space, no renderer.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {
	protected Camera mCamera;

	public CameraScene() {
	}

	public CameraScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setCamera(final Camera pCamera) {
		mCamera = pCamera;
	}

	/** Takes a scene-space event and handles it in camera space (unscaled by zoom). */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mCamera == null) {
			return super.onSceneTouchEvent(pSceneTouchEvent);
		}
		final float x = (pSceneTouchEvent.getX() - mCamera.getXMin()) / mCamera.getWidth() * mCamera.getSurfaceWidth();
		final float y = (pSceneTouchEvent.getY() - mCamera.getYMin()) / mCamera.getHeight() * mCamera.getSurfaceHeight();
		return super.onSceneTouchEvent(new TouchEvent(x, y, pSceneTouchEvent.getAction(), pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getMotionEvent()));
	}
}
