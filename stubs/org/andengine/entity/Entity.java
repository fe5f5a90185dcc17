// Stand-in for the engine's Entity: only what the game calls; a scene-graph node, no renderer.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class Entity implements IEntity {
	protected float mX, mY, mRotation, mRotationCenterX, mRotationCenterY, mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	protected boolean mVisible = true;
	protected Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		mScaleX = mScaleY = pScale;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(final Object pUserData) {
		mUserData = pUserData;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	/**
	 * Unlike the engine, which throws IllegalStateException when the child already has a parent,
	 * this stub attaches it anyway and leaves it in the old parent's children too.
	 */
	public void attachChild(final IEntity pEntity) {
		final Entity entity = (Entity) pEntity;
		entity.mParent = this;
		mChildren.add(entity);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		((Entity) pEntity).mParent = null;
		return true;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Called by the loop on the scene, its child scene and the HUD. */
	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Runs the update handlers, then the children (those still registered or attached). */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onManagedUpdate(pSecondsElapsed);
			}
		}
	}

	/** Local point -> scene: scale about the scale centre, rotate (degrees) about the rotation centre, move by (x, y), then the parent's. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final double rotation = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(rotation), sin = (float) Math.sin(rotation);
		final float x = mScaleCenterX + (pX - mScaleCenterX) * mScaleX - mRotationCenterX;
		final float y = mScaleCenterY + (pY - mScaleCenterY) * mScaleY - mRotationCenterY;
		final float sceneX = mX + mRotationCenterX + x * cos - y * sin;
		final float sceneY = mY + mRotationCenterY + x * sin + y * cos;
		return mParent == null ? new float[] { sceneX, sceneY } : mParent.convertLocalToSceneCoordinates(sceneX, sceneY);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		final double rotation = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(rotation), sin = (float) Math.sin(rotation);
		final float x = parent[0] - mX - mRotationCenterX, y = parent[1] - mY - mRotationCenterY;
		final float localX = mRotationCenterX + x * cos + y * sin - mScaleCenterX;
		final float localY = mRotationCenterY - x * sin + y * cos - mScaleCenterY;
		return new float[] { mScaleCenterX + localX / mScaleX, mScaleCenterY + localY / mScaleY };
	}
}
