/*
 * Holds an animated sprite with its motion state: offset, up flag, direction defaulting to (-1,
 * 0), and a sound-played flag.
 */
package com.evnezo.angryconstitution;

import org.andengine.entity.sprite.AnimatedSprite;

public class BlowHard {
	public AnimatedSprite sprite;
	public float currentOffset = 0;
	public boolean movingUp = false;
	public static float SPEED = 50f;
	public int directionX = -1, directionY = 0;
	public boolean playedSound = false;
	public BlowHard() {
		sprite = null;
	}
	public BlowHard(AnimatedSprite ani) {
		sprite = ani;
	}
}
