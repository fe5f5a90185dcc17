// Stand-in for the engine's ITextureRegion: only what the game calls.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
