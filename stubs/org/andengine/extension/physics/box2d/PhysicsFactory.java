// Stand-in for the engine's PhysicsFactory: only what the game calls; 32 pixels to the metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsFactory {
	static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false, (short) 1, (short) -1, (short) 0);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor,
			final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef def = new FixtureDef();
		def.density = pDensity;
		def.restitution = pElasticity;
		def.friction = pFriction;
		def.isSensor = pSensor;
		def.filter.categoryBits = pCategoryBits;
		def.filter.maskBits = pMaskBits;
		def.filter.groupIndex = pGroupIndex;
		return def;
	}

	public static Body createBoxBody(final PhysicsWorld pWorld, final IAreaShape pShape, final BodyType pType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO, pShape.getHeightScaled() / 2 / PIXEL_TO_METER_RATIO);
		return createBody(pWorld, pShape, pType, pFixtureDef, box);
	}

	public static Body createCircleBody(final PhysicsWorld pWorld, final IAreaShape pShape, final BodyType pType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidthScaled() / 2 / PIXEL_TO_METER_RATIO);
		return createBody(pWorld, pShape, pType, pFixtureDef, circle);
	}

	public static Body createPolygonBody(final PhysicsWorld pWorld, final IAreaShape pShape, final Vector2[] pVertices, final BodyType pType,
			final FixtureDef pFixtureDef) {
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		return createBody(pWorld, pShape, pType, pFixtureDef, polygon);
	}

	private static Body createBody(final PhysicsWorld pWorld, final IAreaShape pShape, final BodyType pType, final FixtureDef pFixtureDef,
			final Shape pBox2DShape) {
		final BodyDef def = new BodyDef();
		def.type = pType;
		// The body is placed from the shape's own position plus its unscaled half size, where the
		// engine uses the shape's scene centre, so a shape under a moved parent gets its body
		// elsewhere.
		def.position.set((pShape.getX() + pShape.getWidth() / 2) / PIXEL_TO_METER_RATIO, (pShape.getY() + pShape.getHeight() / 2) / PIXEL_TO_METER_RATIO);
		def.angle = (float) Math.toRadians(pShape.getRotation());
		final Body body = pWorld.createBody(def);
		pFixtureDef.shape = pBox2DShape;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		pBox2DShape.dispose();
		return body;
	}
}
