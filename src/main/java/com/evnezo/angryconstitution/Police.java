/*
 * Public holder pairing a police figure's animated sprite with its club sprite; SPEED is static
 * and shared by every instance, other fields are per instance.
 */
package com.evnezo.angryconstitution;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Police {

	public AnimatedSprite policeSprite = null;
	public Sprite clubSprite = null;
	public static float SPEED = 50;
	public float currentOffset = 0;
	public boolean movingUp = false;
	public Police(){};
	public Police(AnimatedSprite polSpr, Sprite clubSpr){
		policeSprite = polSpr;
		clubSprite = clubSpr;
	}
}
