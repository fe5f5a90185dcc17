package com.evnezo.angryconstitution;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;

/** Starts the game's screens and drives them as a player would: touches on the view, the engine loop running. */
final class Screens {
	private Screens() {
	}

	static <T extends Activity> T launch(final Class<T> pClass, final Intent pIntent) {
		return Robolectric.buildActivity(pClass, pIntent).setup().get();
	}

	static <T extends Activity> T launch(final Class<T> pClass, final String pKey, final int pValue) {
		final Bundle basket = new Bundle();
		basket.putInt(pKey, pValue);
		return launch(pClass, new Intent().putExtras(basket));
	}

	/** Lets the engine loop run for this many seconds of the main looper's clock. */
	static void run(final float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	static Intent started(final Activity pActivity) {
		return shadowOf(pActivity).getNextStartedActivity();
	}

	/** A touch at a point of the camera's 720x480 surface. */
	static void touch(final BaseGameActivity pActivity, final int pAction, final float pSurfaceX, final float pSurfaceY) {
		final View view = find(pActivity.getWindow().getDecorView(), RenderSurfaceView.class).get(0);
		final Camera camera = pActivity.getEngine().getCamera();
		final float scaleX = view.getWidth() == 0 ? 1 : view.getWidth() / camera.getSurfaceWidth();
		final float scaleY = view.getHeight() == 0 ? 1 : view.getHeight() / camera.getSurfaceHeight();
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pSurfaceX * scaleX, pSurfaceY * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A touch at a point of the scene, through the camera's current view of it. */
	static void touchScene(final BaseGameActivity pActivity, final int pAction, final float pX, final float pY) {
		final Camera camera = pActivity.getEngine().getCamera();
		touch(pActivity, pAction, (pX - camera.getXMin()) / camera.getWidth() * camera.getSurfaceWidth(),
				(pY - camera.getYMin()) / camera.getHeight() * camera.getSurfaceHeight());
	}

	static void tap(final BaseGameActivity pActivity, final float pSurfaceX, final float pSurfaceY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pSurfaceX, pSurfaceY);
		touch(pActivity, MotionEvent.ACTION_UP, pSurfaceX, pSurfaceY);
	}

	/** A finger dragged across the surface in ten steps, 50 ms apart. */
	static void drag(final BaseGameActivity pActivity, final float pFromX, final float pFromY, final float pToX, final float pToY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pFromX, pFromY);
		for (int step = 1; step <= 10; step++) {
			run(0.05f);
			touch(pActivity, MotionEvent.ACTION_MOVE, pFromX + (pToX - pFromX) * step / 10, pFromY + (pToY - pFromY) * step / 10);
		}
		touch(pActivity, MotionEvent.ACTION_UP, pToX, pToY);
	}

	/** The views, or the scene's entities, of a type, in their order. */
	@SuppressWarnings("unchecked")
	static <T> List<T> find(final Object pRoot, final Class<T> pType) {
		final List<T> found = new ArrayList<T>();
		if (pType.isInstance(pRoot)) {
			found.add((T) pRoot);
		}
		if (pRoot instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pRoot).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) pRoot).getChildAt(i), pType));
			}
		} else if (pRoot instanceof Entity) {
			for (int i = 0; i < ((Entity) pRoot).getChildCount(); i++) {
				found.addAll(find((IEntity) ((Entity) pRoot).getChildByIndex(i), pType));
			}
		}
		return found;
	}
}
