package com.evnezo.angryconstitution;

import org.andengine.entity.sprite.Sprite;

public class ChompingHead {
	public Sprite head;
	public Sprite mouth;
	public float currentOffset = 0;
	public boolean movingUp = false;
	public static float UPDOWNDISTANCE = 20;
	public static float SPEED = 200f;
	public ChompingHead() {
		head = null;
		mouth = null;
	}
	public ChompingHead(Sprite headSprite, Sprite mouthSprite) {
		head = headSprite;
		mouth = mouthSprite;
	}
	
	/**
	 * angle goes straight into Math.cos and Math.sin, so it is in radians.
	 */
	public void setSignPosition(float angle){
		//places the mouth below the head's center, rotated by angle,
		//with currentOffset added to the distance from the center
		mouth.setPosition(
			head.getX() + head.getWidth()/2 + (float)Math.cos(angle)*(-mouth.getWidth()/2) - (float)Math.sin(angle)*((head.getHeight()/2) + currentOffset),
			head.getY() + head.getHeight()/2 + (float)Math.sin(angle)*(-mouth.getWidth()/2) + (float)Math.cos(angle)*((head.getHeight()/2) + currentOffset)
		);
		// The mouth takes the head's rotation so it stays lined up with the direction used for its
		// offset.
		mouth.setRotation(head.getRotation());
	}
}
