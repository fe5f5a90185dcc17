// Stand-in for the engine's EntityBackground: only what the game calls; holds its colour and entity, no renderer.
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

public class EntityBackground {
	private final float mRed, mGreen, mBlue;
	private final IEntity mEntity;

	public EntityBackground(final float pRed, final float pGreen, final float pBlue, final IEntity pEntity) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mEntity = pEntity;
	}

	public IEntity getEntity() {
		return mEntity;
	}
}
