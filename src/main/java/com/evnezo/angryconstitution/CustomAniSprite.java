/*
 * Extends AndEngine's AnimatedSprite with public game state kept alongside the sprite: a movement
 * direction, a damage value starting at 1, a physics-engine registration flag, a travel distance,
 * an in-flight flag and the previous position. The constructor only passes position, tiled texture
 * and buffer manager to AnimatedSprite, so every added field begins at its declared default.
 */
package com.evnezo.angryconstitution;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.time.TimeConstants;

public class CustomAniSprite extends AnimatedSprite implements TimeConstants {
	/**
	 * Direction and previousPosition are separate Vector2 objects per instance, so changing one
	 * sprite's vector does not affect another's.
	 */
	public Vector2 Direction = new Vector2(0, 0);
	public int Damage = 1;
	public boolean registeredWithPhysicsEngine = false;
	public float distanceToTravel = 0;
	public boolean flyingThroughTheAir = false;
	
	public Vector2 previousPosition = new Vector2(0,0);
	
    // ===========================================================
    // Constants
    // ===========================================================

    private static final int LOOP_CONTINUOUS = -1;

    // ===========================================================
    // Fields
    // ===========================================================

    private IAnimationListener mAnimationListener;

    private int mInitialLoopCount;
    private int mLoopCount;
    private long mAnimationDuration;

    private int mFirstTileIndex;
    private int mFrameCount;
    private int[] mFrames;
    private long[] mFrameEndsInNanoseconds;

    private long mAnimationProgress;
    private boolean mAnimationRunning;

    // ===========================================================
    // Constructors
    // ===========================================================

	public CustomAniSprite(
			float pX,
			float pY, 
			ITiledTextureRegion pTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager
	) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}


}
