/*
 * Sprite that carries a level number and a quote for menu entries; the high score screen's touch
 * handler reads levelNumber to pick the level to launch. Only the constructor taking
 * levelNumberValue sets these; the other two leave 0 and empty.
 */
package com.evnezo.angryconstitution;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MenuSprite extends Sprite {
	int levelNumber = 0;
	String quote = "";
	public MenuSprite(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbom);
	}
	public MenuSprite(float pX, float pY,ITextureRegion pTextureRegion,int levelNumberValue,String quoteValue, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
		levelNumber = levelNumberValue;
		quote = quoteValue;
	}
	public MenuSprite(float pX, float pY,ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}
}
