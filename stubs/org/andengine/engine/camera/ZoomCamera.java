// Stand-in for the engine's ZoomCamera: only what the game calls; no renderer.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	protected float mZoomFactor = 1;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		mZoomFactor = pZoomFactor;
	}

	@Override
	public float getWidth() {
		return mWidth / mZoomFactor;
	}

	@Override
	public float getHeight() {
		return mHeight / mZoomFactor;
	}
}
