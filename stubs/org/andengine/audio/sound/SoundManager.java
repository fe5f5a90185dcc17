// Stand-in for the engine's SoundManager: only what the game calls; holds its sounds.
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) {
		mSounds.add(pSound);
	}

	public void releaseAll() {
		mSounds.clear();
	}
}
