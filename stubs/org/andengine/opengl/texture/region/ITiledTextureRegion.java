// Stand-in for the engine's ITiledTextureRegion: only what the game calls; getWidth()/getHeight() give one tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	float getWidth(int pTileIndex);

	float getHeight(int pTileIndex);

	int getTileCount();
}
