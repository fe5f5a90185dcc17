/*
 * Patrols a sprite along a Box2D body kept in its user data, reversing direction between a start
 * point and a maximum distance.
 */
package com.evnezo.angryconstitution;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;

public class RobberBaron {
	public AnimatedSprite sprite;
	public static float SPEED = 250f;
	public static float MAXDISTANCETOTRAVEL = 450;
	public float startX;
	public float startY;
	
	public boolean movingLeft = false;
	public float distanceTraveled = 0;
	public int directionX = 1;
	public int directionY = 0;
	public RobberBaron(){};
	/**
	 * startX and startY capture the sprite's position at construction as the patrol origin.
	 */
	public RobberBaron(AnimatedSprite sprite){
		this.sprite = sprite;
		this.startX = sprite.getX();
		this.startY = sprite.getY();
	}
	
	/**
	 * The sprite's user data must be a Body. Velocity is SPEED times the frame time: at 0.02 s
	 * that gives 5 per axis, times directionX or directionY. directionY defaults to 0, so motion
	 * stays horizontal. distanceTraveled changes by the same 5 each call.
	 */
	public void updateMovement(final float pSecondsElapsed){
		if (movingLeft){
			final float currentVelX = SPEED * pSecondsElapsed;
            final float currentVelY = SPEED * pSecondsElapsed;
            ((Body) this.sprite.getUserData()).setLinearVelocity(currentVelX*directionX,currentVelY*directionY);
            distanceTraveled+=SPEED* pSecondsElapsed;
            // When movingLeft is true, velocity is positive along directionX, and the flag flips
            // once distanceTraveled plus x passes startX + 450.
            if (distanceTraveled+sprite.getX()>MAXDISTANCETOTRAVEL+startX){
            	movingLeft = false;
            }
		} else {
			final float currentVelX = -SPEED * pSecondsElapsed;
            final float currentVelY = -SPEED * pSecondsElapsed;
            ((Body) this.sprite.getUserData()).setLinearVelocity(currentVelX*directionX,currentVelY*directionY);
            distanceTraveled-=SPEED* pSecondsElapsed;
            // This flips back once distanceTraveled plus x drops below startX.
            if (distanceTraveled+sprite.getX()<startX){
            	movingLeft = true;
            }
		}
	}
}
