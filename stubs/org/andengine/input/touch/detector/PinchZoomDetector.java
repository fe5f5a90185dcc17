// Stand-in for the engine's PinchZoomDetector: only what the game calls; two pointers' distance against the start.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.andengine.input.touch.TouchEvent;

public class PinchZoomDetector {
	private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
	private final LinkedHashMap<Integer, float[]> mPointers = new LinkedHashMap<Integer, float[]>();
	private float mStartDistance;
	private boolean mZooming;

	public PinchZoomDetector(final IPinchZoomDetectorListener pPinchZoomDetectorListener) {
		mPinchZoomDetectorListener = pPinchZoomDetectorListener;
	}

	public boolean isZooming() {
		return mZooming;
	}

	public void onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Integer pointerID = pSceneTouchEvent.getPointerID();
		final MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();
		final int index = Math.max(0, motionEvent.findPointerIndex(pointerID));
		final float[] position = { motionEvent.getX(index), motionEvent.getY(index) };
		if (pSceneTouchEvent.isActionDown()) {
			if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
				mPointers.clear();
				mZooming = false;
			}
			mPointers.put(pointerID, position);
			// Zooming starts as soon as a second pointer is down, however close the two are,
			// whereas the engine's detector waits until they are a minimum distance apart.
			if (!mZooming && mPointers.size() >= 2) {
				mStartDistance = getDistance();
				mZooming = true;
				mPinchZoomDetectorListener.onPinchZoomStarted(this, pSceneTouchEvent);
			}
		} else if (mPointers.containsKey(pointerID)) {
			mPointers.put(pointerID, position);
			if (mZooming && pSceneTouchEvent.isActionMove()) {
				mPinchZoomDetectorListener.onPinchZoom(this, pSceneTouchEvent, getDistance() / mStartDistance);
			} else if (!pSceneTouchEvent.isActionMove()) {
				if (mZooming) {
					mZooming = false;
					mPinchZoomDetectorListener.onPinchZoomFinished(this, pSceneTouchEvent, getDistance() / mStartDistance);
				}
				mPointers.remove(pointerID);
			}
		}
	}

	private float getDistance() {
		final Iterator<float[]> positions = mPointers.values().iterator();
		final float[] a = positions.next(), b = positions.next();
		return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
	}

	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}
}
