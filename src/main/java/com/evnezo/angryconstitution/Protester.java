/*
 * Public holder for a protester's animated body sprite and sign sprite, with a per-instance
 * vertical offset and direction flag.
 */
package com.evnezo.angryconstitution;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Protester {
	public AnimatedSprite protesterLower = null;
	public Sprite protesterSign = null;
	public static float UPDOWNDISTANCE = 50;
	public static float SPEED = 50;
	public float currentOffset = 0;
	public boolean movingUp = false;
	public Protester(){};
	public Protester(AnimatedSprite protester, Sprite protesterSign){
		this.protesterLower = protester;
		this.protesterSign = protesterSign;
	}
	/**
	 * Centers on the body and rotates the local point (-signWidth/2, -bodyHeight - signWidth/2 +
	 * currentOffset) by angle in radians. At angle 0 this places the sign above the center. The
	 * rotation itself is copied from the body sprite.
	 */
	public void setSignPosition(float angle){
		protesterSign.setPosition(protesterLower.getX()+protesterLower.getWidth()/2+(float)Math.cos(angle)*(-protesterSign.getWidth()/2)-(float)Math.sin(angle)*(-protesterLower.getHeight()-protesterSign.getWidth()/2+currentOffset), protesterLower.getY()+protesterLower.getHeight()/2+(float)Math.sin(angle)*(-protesterSign.getWidth()/2)+(float)Math.cos(angle)*(-protesterLower.getHeight()-protesterSign.getWidth()/2+currentOffset));
		protesterSign.setRotation(protesterLower.getRotation());
	}
}
