// Stand-in for the engine's AnimatedSprite: only what the game calls; steps its tile index, no renderer.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	/** Loops over every tile, each shown for pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[((ITiledTextureRegion) mTextureRegion).getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations);
	}

	/** Loops over the tiles, tile i shown for pFrameDurations[i] milliseconds. */
	public void animate(final long[] pFrameDurations) {
		mFrameDurations = pFrameDurations;
		mAnimationSeconds = 0;
		mCurrentTileIndex = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDurations != null) {
			mAnimationSeconds += pSecondsElapsed;
			long total = 0;
			for (final long duration : mFrameDurations) {
				total += duration;
			}
			long time = (long) (mAnimationSeconds * 1000) % total;
			int tile = 0;
			while (time >= mFrameDurations[tile]) {
				time -= mFrameDurations[tile++];
			}
			mCurrentTileIndex = tile;
		}
	}

	public interface IAnimationListener {
	}
}
