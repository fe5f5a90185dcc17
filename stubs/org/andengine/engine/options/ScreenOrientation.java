// Stand-in for the engine's ScreenOrientation: only what the game calls.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
