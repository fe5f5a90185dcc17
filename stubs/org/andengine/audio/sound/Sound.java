// Stand-in for the engine's Sound: only what the game calls; playing logs the sound's name.
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mName;
	private boolean mLoaded;

	Sound(final String pName) {
		mName = pName;
	}

	public void play() {
		Log.i("Sound", mName);
	}

	public void setLoaded(final boolean pLoaded) {
		mLoaded = pLoaded;
	}
}
