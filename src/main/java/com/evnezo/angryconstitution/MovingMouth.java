package com.evnezo.angryconstitution;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MovingMouth extends Sprite {
	float currentSet = 0;
	boolean increasing = true;
	static float MAXINCREASE = 20;
	float SPEED = 100f;

	//**************************************************************************
	//Constructor
	//**************************************************************************
		
	public MovingMouth(float pX, float pY,ITextureRegion pTextureRegion, VertexBufferObjectManager vobm) {
		super(pX, pY, pTextureRegion, vobm);
	}
	
	//**************************************************************************
	//Movement
	//**************************************************************************
	
	public void updateMovement(float timer){
		if(increasing)
		{
			setPosition(getX(),getY() + SPEED*timer);
			currentSet += SPEED*timer;
			if(currentSet > MAXINCREASE)
			{
				increasing = false;
			}
		}
		else
		{
			setPosition(getX(),getY() + -SPEED*timer);
			currentSet -= SPEED*timer;
			if(currentSet < 0)
			{
				increasing = true;
			}
		}
	}
	
}
