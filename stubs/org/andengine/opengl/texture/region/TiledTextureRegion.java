// Stand-in for the engine's texture regions: an image of the atlas split into columns x rows equal tiles (1 x 1 for a plain region).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final int mTextureX, mTextureY, mTileColumns, mTileRows;
	private final float mTileWidth, mTileHeight;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTextureX, final int pTextureY, final int pWidth, final int pHeight,
			final int pTileColumns, final int pTileRows) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
		mTileWidth = (float) pWidth / pTileColumns;
		mTileHeight = (float) pHeight / pTileRows;
	}

	public float getWidth() {
		return mTileWidth;
	}

	public float getHeight() {
		return mTileHeight;
	}

	public float getWidth(final int pTileIndex) {
		return mTileWidth;
	}

	public float getHeight(final int pTileIndex) {
		return mTileHeight;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}
}
