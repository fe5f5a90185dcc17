/*
 * Sprite that bobs vertically: each updateMovement call shifts it by SPEED times the elapsed time,
 * toward positive Y until currentOffset passes MAXINCREASE, then back until it drops below zero.
 */
package com.evnezo.angryconstitution;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MovingMouth extends Sprite {
	float currentOffset = 0;
	boolean increasing = true;
	static float MAXINCREASE = 20;
	float SPEED = 100f;

	//**************************************************************************
	//Constructor
	//**************************************************************************
		
	public MovingMouth(float pX, float pY,ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}
	
	//**************************************************************************
	//Movement
	//**************************************************************************
	
	public void updateMovement(float timer){
		if(increasing)
		{
			// With SPEED 100 and timer 0.05, each call moves 5 pixels; the offset goes 5, 10, 15,
			// 20, 25 and turns at 25, so it can overshoot MAXINCREASE by up to one step.
			setPosition(getX(),getY() + SPEED*timer);
			currentOffset += SPEED*timer;
			if(currentOffset > MAXINCREASE)
			{
				increasing = false;
			}
		}
		else
		{
			setPosition(getX(),getY() + -SPEED*timer);
			currentOffset -= SPEED*timer;
			if(currentOffset < 0)
			{
				increasing = true;
			}
		}
	}
	
}
