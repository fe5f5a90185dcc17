// Stand-in for the engine's IEntity: only what the game and the extensions call.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getRotation();

	void setRotation(float pRotation);

	void setVisible(boolean pVisible);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
}
