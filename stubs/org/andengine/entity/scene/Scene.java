// Stand-in for the engine's Scene: only what the game calls; updates and dispatches touches, no renderer.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.EntityBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private EntityBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private boolean mTouchAreaBindingOnActionDown, mTouchAreaBindingOnActionMove, mSceneTouchListenerBindingOnActionDown, mFrontToBack;
	private final HashMap<Integer, ITouchArea> mBoundTouchAreas = new HashMap<Integer, ITouchArea>();
	private final HashSet<Integer> mBoundSceneTouchPointers = new HashSet<Integer>();

	public void setBackground(final EntityBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		mBackgroundEnabled = pBackgroundEnabled;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// The child is not given this scene as its parent here, unlike the engine's setChildScene,
		// which also sets the child's parent scene.
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDown = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionMove = pEnabled;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
		mSceneTouchListenerBindingOnActionDown = pEnabled;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	/** A modal-update child scene stops this scene's own handlers and children. */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			// The background is not updated here, unlike the engine's Scene, which updates it
			// together with the children whenever no modal child scene blocks them.
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The child scene first (all of it when modal); then the area bound to this pointer, or the areas containing the point
	 * (own handler, then the area listener); then the scene listener. Returns whether the event was handled.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && (mChildScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final int action = pSceneTouchEvent.getAction();
		final Integer pointerID = pSceneTouchEvent.getPointerID();
		final boolean end = action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL;
		if (mBoundSceneTouchPointers.contains(pointerID)) {
			if (end) {
				mBoundSceneTouchPointers.remove(pointerID);
			}
			return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		final ITouchArea boundTouchArea = end ? mBoundTouchAreas.remove(pointerID) : mBoundTouchAreas.get(pointerID);
		if (boundTouchArea != null) {
			if (onAreaTouchEvent(boundTouchArea, pSceneTouchEvent)) {
				return true;
			}
		} else {
			final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
			for (int i = 0; i < touchAreas.size(); i++) {
				final ITouchArea touchArea = touchAreas.get(mFrontToBack ? touchAreas.size() - 1 - i : i);
				if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
					if (action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDown || action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMove) {
						mBoundTouchAreas.put(pointerID, touchArea);
					}
					return true;
				}
			}
		}
		if (mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent)) {
			if (action == TouchEvent.ACTION_DOWN && mSceneTouchListenerBindingOnActionDown) {
				mBoundSceneTouchPointers.add(pointerID);
			}
			return true;
		}
		return false;
	}

	private boolean onAreaTouchEvent(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])
				|| mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}
}
