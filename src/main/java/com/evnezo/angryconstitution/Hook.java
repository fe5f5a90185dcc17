/*
 * Sprite that can hold one physics joint reference; addJoint replaces any previous reference, and
 * resetJoint only drops the reference by setting it to null.
 */
package com.evnezo.angryconstitution;

import com.badlogic.gdx.physics.box2d.Joint;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Hook extends Sprite {
	Joint joint = null;
	public Hook(float pX, float pY,ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}
	public void addJoint(Joint joint) {
		this.joint = joint;
	}
	public void resetJoint() {
		joint = null;
	}
}
