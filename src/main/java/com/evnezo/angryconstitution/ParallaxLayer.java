/*
 * Slides its attached shapes sideways at different rates to fake depth. One running value is
 * advanced each frame by a time-based speed and, when scrollable, by the camera's horizontal
 * movement times a scroll factor. That value is scaled by each entity's own factor and wrapped
 * within that shape's scaled width. The result is added to the x the shape had when it was
 * wrapped. Entities must go through attachParallaxEntity so they are both tracked and drawn.
 */
package com.evnezo.angryconstitution;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.shape.IAreaShape;

public class ParallaxLayer extends Entity {

	// ===========================================================
	// Fields
	// ===========================================================

	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	private final Camera mCamera;
	private final boolean mScrollable;
	private float mParallaxValue;
	private float mParallaxChangePerSecond;
	private float mParallaxScrollFactor;
	private float mLastCameraX;

	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * pRepeatEndX is where the repeated layers end; the repeats are drawn from the layer's shape.
	 */
	public ParallaxLayer(final Camera pCamera, final boolean pScrollable, final int pRepeatEndX) {
		mCamera = pCamera;
		mScrollable = pScrollable;
		// Starting from the current centre makes the first frame's camera delta zero rather than
		// the camera's whole x.
		mLastCameraX = pCamera.getCenterX();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void setParallaxChangePerSecond(final float pChangePerSecond) {
		mParallaxChangePerSecond = pChangePerSecond;
	}

	public void setParallaxScrollFactor(final float pScrollFactor) {
		mParallaxScrollFactor = pScrollFactor;
	}

	public void attachParallaxEntity(final ParallaxEntity pEntity) {
		mParallaxEntities.add(pEntity);
		attachChild(pEntity.mShape);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
		if (mScrollable) {
			// Example: the centre moves from 360 to 400 with a factor of 0.5, adding 20 to the
			// value.
			mParallaxValue += (mCamera.getCenterX() - mLastCameraX) * mParallaxScrollFactor;
			mLastCameraX = mCamera.getCenterX();
		}
		for (final ParallaxEntity entity : mParallaxEntities) {
			// wrap within one width so the repeated layer loops
			float offset = (mParallaxValue * entity.mFactor) % entity.mShape.getWidthScaled();
			// Java's % keeps the sign of the dividend, so this keeps offsets in (-width, 0].
			// Example: 250 with width 200 gives 50, which becomes -150; -50 stays -50.
			if (offset > 0) {
				offset -= entity.mShape.getWidthScaled();
			}
			entity.mShape.setPosition(entity.mStartX + offset, entity.mShape.getY());
		}
	}

	// ===========================================================
	// Inner Classes
	// ===========================================================

	public static class ParallaxEntity {
		final float mFactor;
		final IAreaShape mShape;
		final float mStartX;

		public ParallaxEntity(final float pFactor, final IAreaShape pShape) {
			mFactor = pFactor;
			mShape = pShape;
			// The x at wrap time is the fixed anchor for every offset, so the shape must be placed
			// before it is wrapped.
			mStartX = pShape.getX();
		}
	}
}
