// Stand-in for the engine's ScrollDetector: only what the game calls; reports one finger's surface movement.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	private static final float TRIGGER_SCROLL_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mEnabled = true, mTriggering;
	private int mPointerID = -1;
	private float mDownX, mDownY, mLastX, mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		mScrollDetectorListener = pScrollDetectorListener;
	}

	public void setEnabled(final boolean pEnabled) {
		mEnabled = pEnabled;
	}

	/** Distances are in surface pixels (the MotionEvent's), since the last reported event. */
	public void onTouchEvent(final TouchEvent pTouchEvent) {
		if (!mEnabled) {
			return;
		}
		final int pointerID = pTouchEvent.getPointerID();
		final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		final int index = Math.max(0, motionEvent.findPointerIndex(pointerID));
		// Surface coordinates are read here for this class and its surface subclass alike, whereas
		// the engine's base ScrollDetector reads the touch event's scene coordinates and only
		// SurfaceScrollDetector reads the MotionEvent's.
		final float x = motionEvent.getX(index), y = motionEvent.getY(index);
		if (pTouchEvent.isActionDown()) {
			mPointerID = pointerID;
			mDownX = mLastX = x;
			mDownY = mLastY = y;
			mTriggering = false;
			return;
		}
		if (pointerID != mPointerID) {
			return;
		}
		final float distanceX = x - mLastX, distanceY = y - mLastY;
		if (pTouchEvent.isActionMove()) {
			if (mTriggering) {
				mScrollDetectorListener.onScroll(this, pointerID, distanceX, distanceY);
			} else if (Math.abs(x - mDownX) > TRIGGER_SCROLL_DISTANCE || Math.abs(y - mDownY) > TRIGGER_SCROLL_DISTANCE) {
				mTriggering = true;
				mScrollDetectorListener.onScrollStarted(this, pointerID, distanceX, distanceY);
			} else {
				return;
			}
			mLastX = x;
			mLastY = y;
		} else {
			if (mTriggering) {
				mScrollDetectorListener.onScrollFinished(this, pointerID, distanceX, distanceY);
			}
			mTriggering = false;
			mPointerID = -1;
		}
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
