// Stand-in for the engine's Engine: only what the game calls; a main-looper update loop, no renderer.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	/**
	 * This stub runs its update loop on the main looper every 16 ms, so updates and touches share
	 * the UI thread; the engine itself runs updates on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			mHandler.postDelayed(this, TICK_MILLISECONDS);
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			onUpdate(seconds);
		}
	};
	private long mLastTick;
	private boolean mRunning;
	private Scene mScene;
	private MultiTouchController mTouchController;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	/**
	 * In the engine, motion events pass through this controller; this stub only stores it, and
	 * onTouch converts the view's events itself.
	 */
	public void setTouchController(final MultiTouchController pTouchController) {
		mTouchController = pTouchController;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mRunnables);
		mRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** Turns a MotionEvent of the view into TouchEvents: the HUD first, then the scene. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				onTouch(pView, pMotionEvent, TouchEvent.ACTION_MOVE, i);
			}
		} else {
			final int touchAction = action == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN
					: action == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : action;
			onTouch(pView, pMotionEvent, touchAction, pMotionEvent.getActionIndex());
		}
		return true;
	}

	private void onTouch(final View pView, final MotionEvent pMotionEvent, final int pAction, final int pIndex) {
		final boolean unsized = pView.getWidth() == 0 || pView.getHeight() == 0;
		final float fractionX = pMotionEvent.getX(pIndex) / (unsized ? mCamera.getSurfaceWidth() : pView.getWidth());
		final float fractionY = pMotionEvent.getY(pIndex) / (unsized ? mCamera.getSurfaceHeight() : pView.getHeight());
		final TouchEvent event = new TouchEvent(mCamera.getXMin() + fractionX * mCamera.getWidth(), mCamera.getYMin() + fractionY * mCamera.getHeight(),
				pAction, pMotionEvent.getPointerId(pIndex), pMotionEvent);
		final HUD hud = mCamera.getHUD();
		if ((hud == null || !hud.onSceneTouchEvent(event)) && mScene != null) {
			mScene.onSceneTouchEvent(event);
		}
	}
}
