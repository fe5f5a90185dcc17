// Stand-in for the engine's FontManager: only what the game calls; holds the fonts it is given.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Arrays;

public class FontManager {
	private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

	public void loadFonts(final Font... pFonts) {
		mFontsLoaded.addAll(Arrays.asList(pFonts));
	}
}
