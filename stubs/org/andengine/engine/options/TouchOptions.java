// Stand-in for the engine's TouchOptions: only what the game calls; holds what it is given.
package org.andengine.engine.options;

public class TouchOptions {
	private long mTouchEventIntervalMilliseconds;
	private boolean mNeedsMultiTouch;

	public void setTouchEventIntervalMilliseconds(final long pTouchEventIntervalMilliseconds) {
		mTouchEventIntervalMilliseconds = pTouchEventIntervalMilliseconds;
	}

	public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
		mNeedsMultiTouch = pNeedsMultiTouch;
	}
}
