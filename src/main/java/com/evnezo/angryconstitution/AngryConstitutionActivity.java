/*
 * Runs one level of a slingshot physics game. Engine options, resources and the scene are built in
 * the order the game activity calls them. onCreateResources reads the level number from the
 * intent, finds that level's quote in an XML resource, and loads sounds and texture atlases.
 * onCreateScene then builds the world from a TMX map, the launcher, the projectile body, the HUD
 * and a contact listener. Each frame, GameLogic first pans the camera through the intro waypoints,
 * then runs hazard updates, misses and resets, and ends the level when both candidate sprites are
 * hit. Launching, hook swinging, scrolling and zooming all share the same fields:
 * constitutionBodyCollide, hookIndex, hookButtonAttached, lockCameraScrolling and
 * manualScrollOffset.
 */
package com.evnezo.angryconstitution;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.google.ads.AdView;
import com.evnezo.angryconstitution.ParallaxLayer.ParallaxEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.EntityBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.math.MathUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The activity itself is the scene touch listener, scroll and pinch listener and menu click
 * listener; onCreateScene and createMenuScene register this instance, so these callbacks arrive
 * from the engine rather than as Android view events.
 */
public class AngryConstitutionActivity extends SimpleLayoutGameActivity
		implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener,
		MenuScene.IOnMenuItemClickListener

{

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * The 720 by 480 camera size feeds the ratio resolution policy and places screen-anchored
	 * items: parallax strips and the hook button are set at CAMERA_HEIGHT minus their own height
	 * so they sit on the bottom edge.
	 */
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * These IDs are matched in the onMenuItemClicked switch and must stay distinct; the on-screen
	 * order of the items comes from the order of addMenuItem calls, not from these values.
	 */
	protected static final int MENU_NEXT = 1;
	protected static final int MENU_SUBMIT = 0;
	protected static final int MENU_MAIN = 2;

	private static final boolean TRIAL_VERSION = true;

	public static final int MY_AD_UNIT_ID = 0;

	// ===========================================================
	// Fields
	// ===========================================================

	public float lastZoom = 1.0f;
	/**
	 * Accumulates half of each raw scroll distance; every recentring formula adds it to the
	 * computed centre, so a pan the player made survives later zoom changes and resets.
	 */
	public Vector2 manualScrollOffset = new Vector2(0, 0);

	/**
	 * Each category is a separate single bit, the highest being 1 << 11, so all fit in a Box2D
	 * short. Box2D lets two fixtures touch only when each one's category bit is set in the other's
	 * mask.
	 */
	public static final short CATEGORYBIT_WALL = 1;
	public static final short CATEGORYBIT_BOX = 1 << 1;
	public static final short CATEGORYBIT_FACE = 1 << 2;
	public static final short CATEGORYBIT_NONE = 1 << 3;
	public static final short CATEGORYBIT_PROTESTER = 1 << 4;
	public static final short CATEGORYBIT_CANDIDATES = 1 << 5;
	public static final short CATEGORYBIT_ROBBERBARON = 1 << 6;
	public static final short CATEGORYBIT_CONSTITUTION = 1 << 7;
	public static final short CATEGORYBIT_POLICE = 1 << 8;
	public static final short CATEGORYBIT_BLOWHARD = 1 << 9;
	public static final short CATEGORYBIT_CHOMPINGHEAD = 1 << 10;
	public static final short CATEGORYBIT_HOOK = 1 << 11;

	/**
	 * Walls accept almost every category but not candidates, police or hooks; since hooks are
	 * kinematic and police static, those pairs would not need a contact anyway.
	 */
	public static final short MASKBITS_WALL = CATEGORYBIT_WALL | CATEGORYBIT_BOX | CATEGORYBIT_FACE | CATEGORYBIT_NONE | CATEGORYBIT_PROTESTER
			| CATEGORYBIT_ROBBERBARON | CATEGORYBIT_CONSTITUTION | CATEGORYBIT_BLOWHARD | CATEGORYBIT_CHOMPINGHEAD;
	public static final short MASKBITS_BOX = CATEGORYBIT_WALL | CATEGORYBIT_BOX;
	public static final short MASKBITS_FACE = CATEGORYBIT_WALL;
	/**
	 * A zero mask makes NONE fixtures collide with nothing, whatever the other side's mask says.
	 */
	public static final short MASKBITS_NONE = 0;
	public static final short MASKBITS_PROTESTER = CATEGORYBIT_CONSTITUTION | CATEGORYBIT_BOX | CATEGORYBIT_WALL;
	/**
	 * Candidates list CONSTITUTION here, but MASKBITS_CONSTITUTION has no CANDIDATES bit, so Box2D
	 * never lets the projectile touch them; GameLogic detects those hits with sprite collidesWith
	 * instead.
	 */
	public static final short MASKBITS_CANDIDATES = CATEGORYBIT_CONSTITUTION | CATEGORYBIT_CANDIDATES | CATEGORYBIT_FACE | CATEGORYBIT_BOX;
	public static final short MASKBITS_ROBBERBARON = CATEGORYBIT_WALL | CATEGORYBIT_BOX;
	/**
	 * Of the hazards, only protesters, police and chomping heads are in this mask and also list
	 * CONSTITUTION in theirs, so only they physically block the projectile. Robber barons,
	 * blowhards and hooks act on it through the per-frame code in GameLogic.
	 */
	public static final short MASKBITS_CONSTITUTION = CATEGORYBIT_WALL | CATEGORYBIT_BOX | CATEGORYBIT_FACE | CATEGORYBIT_NONE
			| CATEGORYBIT_PROTESTER | CATEGORYBIT_POLICE | CATEGORYBIT_CHOMPINGHEAD;
	public static final short MASKBITS_POLICE = CATEGORYBIT_CONSTITUTION | CATEGORYBIT_BOX;
	public static final short MASKBITS_BLOWHARD = CATEGORYBIT_CONSTITUTION | CATEGORYBIT_BOX | CATEGORYBIT_WALL;
	public static final short MASKBITS_CHOMPINGHEAD = CATEGORYBIT_CONSTITUTION | CATEGORYBIT_BOX | CATEGORYBIT_WALL;
	public static final short MASKBITS_HOOK = CATEGORYBIT_CONSTITUTION |
			CATEGORYBIT_BOX;

	/**
	 * The createFixtureDef arguments are density, elasticity, friction, sensor flag, category
	 * bits, mask bits and group index; a group index of 0 leaves filtering to the category and
	 * mask bits alone.
	 */
	public static final FixtureDef CONSTITUTION_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.8f, false, CATEGORYBIT_CONSTITUTION,
			MASKBITS_CONSTITUTION, (short) 0);
	public static final FixtureDef ROBBERBARON_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.8f, false, CATEGORYBIT_ROBBERBARON,
			MASKBITS_ROBBERBARON, (short) 0);
	public static final FixtureDef PROTESTER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.8f, false, CATEGORYBIT_PROTESTER,
			MASKBITS_PROTESTER, (short) 0);
	public static final FixtureDef CHOMPINGHEAD_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.1f, 0.8f, false, CATEGORYBIT_CHOMPINGHEAD,
			MASKBITS_CHOMPINGHEAD, (short) 0);
	/**
	 * The wall and ice definitions differ only in friction (0.8 against 0), sharing category and
	 * mask; Entities.addWall picks ice when a map object has a "sliding" property.
	 */
	public static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.8f, false, CATEGORYBIT_WALL, MASKBITS_WALL,
			(short) 0);
	public static final FixtureDef ICE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f, false, CATEGORYBIT_WALL, MASKBITS_WALL,
			(short) 0);
	/**
	 * The box definition uses the wall mask, not MASKBITS_BOX, so boxes collide with every
	 * category that walls collide with.
	 */
	public static final FixtureDef BOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.75f, false, CATEGORYBIT_BOX, MASKBITS_WALL,
			(short) 0);
	public static final FixtureDef NONE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f, false, CATEGORYBIT_NONE, MASKBITS_NONE,
			(short) 0);
	/**
	 * The sliding definition takes the FACE category and collides only with walls, with a low
	 * friction of 0.05 and full restitution.
	 */
	public static final FixtureDef SLIDING_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 1.0f, 0.05f, false, CATEGORYBIT_FACE,
			CATEGORYBIT_WALL, (short) 0);

	public static final FixtureDef CANDIDATES_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_CANDIDATES,
			MASKBITS_CANDIDATES, (short) 0);
	public static final FixtureDef POLICE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_POLICE, MASKBITS_POLICE,
			(short) 0);
	public static final FixtureDef BLOWHARD_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_BLOWHARD,
			MASKBITS_BLOWHARD, (short) 0);
	public static final FixtureDef HOOK_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_HOOK, MASKBITS_HOOK,
			(short) 0);

	/**
	 * Box2D works in metres and the scene in pixels; setTransform calls divide pixel positions by
	 * this value, so a sprite centre at x = 320 px becomes 10 m.
	 */
	protected static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private Scene mScene;

	private AnimatedSprite xbow;
	private AnimatedSprite obamaSprite;
	private AnimatedSprite romneySprite;
	private AnimatedSprite washingtonSprite;
	/**
	 * The single projectile sprite reused for every shot. Its flags registeredWithPhysicsEngine
	 * and flyingThroughTheAir, and its previousPosition and distanceToTravel, are written by the
	 * launcher touch code, GameLogic and resetConstitution.
	 */
	private CustomAniSprite constitution;
	private MovingMouth georgeMouth;
	private Sprite washingtonHandsSprite;
	private ITextureRegion backgroundTextureRegion;

	/**
	 * originalCameraCenter is fixed at (360, 240) in onCreateEngineOptions. originalXbowOffset is
	 * that centre minus the launcher's top-left, computed once after the map loads; every
	 * recentring formula is built from these two.
	 */
	private Vector2 originalCameraCenter;
	private Vector2 originalXbowOffset;

	private ITextureRegion protesterSignTextureRegion;
	private ITiledTextureRegion protesterTextureRegion;
	private ITextureRegion policeClubTextureRegion;
	private ITiledTextureRegion policeTextureRegion;
	private ITiledTextureRegion robberBaronTextureRegion;
	private ITextureRegion chompingHeadTextureRegion;
	private ITextureRegion chompingMouthTextureRegion;
	private ITiledTextureRegion blowHardTextureRegion;
	private ITextureRegion blowHardSmokeTextureRegion;
	private ITiledTextureRegion angryConstitutionTextureRegion;
	private ITextureRegion hookTextureRegion;

	/**
	 * One list per hazard type, filled during map loading and walked each frame by GameLogic;
	 * hookIndex holds a position in hookSprites, so that list's order must not change while a hook
	 * is selected.
	 */
	private ArrayList<Protester> protesterSprites = new ArrayList<Protester>();
	private ArrayList<RobberBaron> robberBaronSprites = new ArrayList<RobberBaron>();
	private ArrayList<Police> policeSprites = new ArrayList<Police>();
	private ArrayList<BlowHard> blowHardSprites = new ArrayList<BlowHard>();
	private ArrayList<ChompingHead> chompingHeadSprites = new ArrayList<ChompingHead>();
	private ArrayList<Hook> hookSprites = new ArrayList<Hook>();

	/**
	 * The scene point where the launcher drag began; release and move handlers clamp the current
	 * finger position against it and measure the pull from it.
	 */
	private Vector2 pushPoint;

	private TMXTiledMap mTMXTiledMap;
	/**
	 * One Box2D body for the projectile across all shots: it is deactivated while aiming,
	 * teleported with setTransform, reactivated on launch, and tagged "constitution" for the
	 * contact listener.
	 */
	private Body constitutionBodyCollide;

	private MenuScene mMenuScene;

	private SmoothCamera mZoomCamera;
	private Text elapsedText;

	private ScoreBoard scoreBoard;

	/**
	 * Zoom factor captured when a pinch starts; the detector reports a factor relative to the
	 * pinch start, so the new zoom is this value times that factor.
	 */
	private float mPinchZoomStartedCameraZoomFactor;
	private PinchZoomDetector mPinchZoomDetector;
	private SurfaceScrollDetector mScrollDetector;

	private BitmapTextureAtlas mMainSpriteTextures;
	private ITiledTextureRegion xbowTextureRegion;
	private ITiledTextureRegion obamaTextureRegion;
	private ITiledTextureRegion romneyTextureRegion;
	private ITiledTextureRegion washingtonTextureRegion;
	private ITextureRegion washingtonHandsTextureRegion;
	private ITiledTextureRegion constitutionTextureRegion;

	private BitmapTextureAtlas mObstacleSpriteTextures;

	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private ITextureRegion mParallaxLayerFront;
	private ITextureRegion mParallaxLayerBack;
	private ITextureRegion mParallaxLayerMid;

	private BitmapTextureAtlas mMenuTexture;
	private ITextureRegion mMenuNextTextureRegion;
	private ITextureRegion mMenuMainTextureRegion;
	private ITextureRegion mMenuSubmitTextureRegion;
	private ITextureRegion victoryTextureRegion;
	
	private ITextureRegion dialogBoxTextureRegion;
	private ITextureRegion georgeMouthTextureRegion;
	private ITextureRegion mMenuHookTextureRegion;

	private Font mFont;
	private BitmapTextureAtlas mFontTexture;
	private Text quoteText;

	private HUD mHud;
	private Sprite dialogBackground;
	private Sprite nextCon;
	
	private Sound mSoundShoot;
	private Sound mSoundZoom;
	private Sound mSoundMiss;
	private Sound mSoundSpring;
	private Sound mSoundShred;
	private Sound mSoundWind;
	private Sound mSoundApplause;
	private Sound mSoundBell;
	private Sound mSoundThud;
	
	private Sprite hookButton;
	
	private String quote;
	
	/**
	 * Two line entities drawn as the bow string; setBowStringPositions moves both endpoints of
	 * each whenever the launcher is aimed or released.
	 */
	Line bowString1;
	Line bowString2;

	AdView playAdView;
	/**
	 * Cached at the end of onCreateResources, so the result text built in GameLogic can reuse the
	 * same vertex buffer manager.
	 */
	VertexBufferObjectManager vbom;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	protected void createMenuScene() {

		// Needs mZoomCamera from onCreateEngineOptions; onCreateScene builds this menu once, and
		// GameLogic shows it as a child scene when the level is won.
		this.mMenuScene = new MenuScene(this.mZoomCamera);

		this.mMenuScene.attachChild(new Sprite(125,
				320, this.victoryTextureRegion, this.getVertexBufferObjectManager()));

		// Items are added submit, next, main, and buildAnimations stacks them in that order; the
		// alpha blend lets transparent PNG edges show the level behind.
		final SpriteMenuItem submitEntryItem = new SpriteMenuItem(MENU_SUBMIT, this.mMenuSubmitTextureRegion,
				this.getVertexBufferObjectManager());
		submitEntryItem.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(submitEntryItem);

		final SpriteMenuItem nextEntryItem = new SpriteMenuItem(MENU_NEXT, this.mMenuNextTextureRegion,
				this.getVertexBufferObjectManager());
		nextEntryItem.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(nextEntryItem);

		final SpriteMenuItem resetMenuItem = new SpriteMenuItem(MENU_MAIN, this.mMenuMainTextureRegion, this.getVertexBufferObjectManager());
		resetMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(resetMenuItem);

		// Must follow every addMenuItem call, because it lays out the items present at the time it
		// runs.
		this.mMenuScene.buildAnimations();

		// With its background off, the menu draws over the finished level instead of covering it.
		this.mMenuScene.setBackgroundEnabled(false);

		this.mMenuScene.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Returning true marks the click as handled; unknown IDs fall to default and return false.
		switch (pMenuItem.getID()) {
		case MENU_NEXT:
			// The level counter is incremented before the bound check: with numberOfLevels 60 and
			// the player on level 60, the value becomes 61 > 60, so only a toast is shown and no
			// new activity starts.
			levelNumber++;
			if (levelNumber > numberOfLevels) {
				this.runOnUiThread(new Runnable()
				{
					@Override
					public void run() {
						Toast.makeText(AngryConstitutionActivity.this, "This is the last level! Congrats!", Toast.LENGTH_SHORT).show();
					}
				});
				return true;
				}
			try {
				
			    // Restarts this same activity with new extras and finishes the current one; the
			    // keys "levelNumber" and "numberLevels" must match those read in
			    // onCreateResources.
			    Bundle basket = new Bundle();
				basket.putInt("levelNumber", levelNumber);
				basket.putInt("numberLevels", numberOfLevels);
			    Class ourClass = Class.forName("com.evnezo.angryconstitution.AngryConstitutionActivity");
			    Intent ourIntent = new Intent(AngryConstitutionActivity.this, ourClass);
			    ourIntent.putExtras(basket);
			    AngryConstitutionActivity.this.startActivity(ourIntent);
			    AngryConstitutionActivity.this.finish();
			} catch(ClassNotFoundException e) {
			    e.printStackTrace();
			}
			return true;
		case MENU_SUBMIT:
			Log.i("LOG","SUBMIT");
			// The dialog is an Android view and must be built on the UI thread, while menu clicks
			// arrive on the engine's thread.
			this.runOnUiThread(new Runnable()
			{
				@Override
				public void run() {
					launchDialogue();
				}
			});

			return true;
			
		// Finishing the activity returns to whatever screen launched it.
		case MENU_MAIN:
			/* End Activity. */
			this.finish();
			return true;

		default:
			return false;
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void addSpriteToScene(TMXObject object, String pType,
			HashMap<String, String> properties) {

		/* Create the sprite and add it to the scene. */
		float rotation = 0;
		// The optional "rotate" property is a degree value passed to setRotation; without it
		// rotation stays 0. The xbow and candidates ignore it.
		if (properties.containsKey("rotate")) {

			rotation = Float.parseFloat(properties.get("rotate"));
		}

		// Dispatch uses exact, case-sensitive string matches; a sprite value matching none of
		// these adds nothing.
		if (pType.equals("xbow")) {
			this.createXbow(object.getX(), object.getY());
		} else if (pType.equals("obama")) {
			this.createCandidate(object.getX(), object.getY(), pType);
		} else if (pType.equals("romney")) {
			this.createCandidate(object.getX(), object.getY(), pType);
		} else if (pType.equals("protester")) {
			this.createProtester(object.getX(), object.getY(), rotation);
		} else if (pType.equals("robberbaron")) {
			this.createRobberBaron(object.getX(), object.getY(), rotation);
		} else if (pType.equals("police")) {
			this.createPolice(object.getX(), object.getY(), rotation);
		} else if (pType.equals("blowhard")) {
			this.createBlowHard(object.getX(), object.getY(), rotation);
		} else if (pType.equals("chompinghead")) {
			this.createChompingHead(object.getX(), object.getY(), rotation);
		} else if (pType.equals("hook")) {
			this.createHook(object.getX(), object.getY(), rotation);
		}

	}

	private void createXbow(final float x, final float y) {

		// The launcher is an animated sprite with its own touch handler. Tile 0 is the relaxed
		// pose and tiles 1 to 3 show an increasing draw; down arms a shot, move aims it and up
		// fires it.
		xbow = new AnimatedSprite(x, y, xbowTextureRegion,
				this.getVertexBufferObjectManager()) {

			// Set on down and cleared on up, so move and up only act after a press that started on
			// the launcher.
			boolean mGrabbed = false;

			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
				switch (pSceneTouchEvent.getAction()) {

				case TouchEvent.ACTION_DOWN:
					// Counts one launch per grab. When the previous release did not pull far
					// enough, didNotLaunch is set and the next grab only clears it. Example: the
					// first grab takes the count from 0 to 1; after a too-short release the next
					// grab leaves it at 1.
					if (!didNotLaunch) {
						numberOfConstitutions++;
					} else {
						didNotLaunch = false;
					}
					elapsedText.setText(Integer
							.toString(numberOfConstitutions));
					mGrabbed = true;

					/*
					 * Remember the touch position for later use. 
					 */
					pushPoint = new Vector2(
							pSceneTouchEvent.getX(),
							pSceneTouchEvent.getY());
					// Pivoting around the first tile's centre makes the setRotation in the move
					// handler turn the bow in place.
					this.setRotationCenter(xbowTextureRegion.getWidth(0) / 2, xbowTextureRegion.getHeight(0) / 2);
									
					// Stops the old flight before the body is teleported, so it starts the next
					// shot at rest.
					constitutionBodyCollide
							.setLinearVelocity(0,0);
					constitutionBodyCollide.setAngularVelocity(0);
					constitution.setRotation(this.getRotation());
					mZoomCamera.setMaxVelocity(750, 750);
					runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							
							// Body transforms are changed on the update thread, between physics
							// steps. The target is the touch point shifted by half the launcher
							// size, converted to metres by dividing by 32.
							constitutionBodyCollide.setTransform((pSceneTouchEvent.getX() - xbow.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT, (pSceneTouchEvent.getY() - xbow.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT ,(float) Math.toRadians(xbow.getRotation()));

						}
					});

					// If the projectile is still hanging from a hook, the hook button is removed
					// and the joint destroyed on the update thread; hookIndex is cleared inside
					// the runnable, after the joint is released.
					if (hookIndex != -1
							&& hookSprites.get(hookIndex).joint != null) {
						if (hookButtonAttached) {
							hookButtonAttached = false;
							mHud.detachChild(hookButton);
							mHud.unregisterTouchArea(hookButton);
						}
						
						final Joint joint = hookSprites.get(hookIndex).joint;
						runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								mPhysicsWorld.destroyJoint(joint);
								Log.i("LOG","RELEASE");
								hookSprites.get(hookIndex).resetJoint();
								hookIndex = -1;

							}
						});
						
						}

					// Unregistering the connector stops the sprite following the body, so the drag
					// can place it freely; the inactive body is left out of the simulation until
					// release.
					constitution.registeredWithPhysicsEngine = false;
					constitution.flyingThroughTheAir = false;
					mPhysicsWorld
							.unregisterPhysicsConnector(mPhysicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(
											constitution));
					constitutionBodyCollide.setActive(false);
					// Removes the previous shot's early-reset button from the HUD; a new one is
					// created on the next successful launch.
					if (nextCon != null)
					{
						runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {

								mHud.detachChild(nextCon);
								
							}
						});
					}

					break;

				case TouchEvent.ACTION_UP:
					/*
					 * If the touch ended, launch the xbow.
					 */
					
					if (mGrabbed) {
						// The zoom is saved here so that resetConstitution can restore the view
						// the player was using when firing.
						float pushX = pSceneTouchEvent.getX();
						float pushY = pSceneTouchEvent.getY();
						lastZoom = mZoomCamera.getZoomFactor();
						
						Log.i("", Float.toString(pushX) + " "
								+ Float.toString(pushY) + " "
								+ Float.toString(pushPoint.x) + " "
								+ Float.toString(pushPoint.y));

						// The release point is clamped to be no right of and no above the start
						// point (scene y grows downward), so only pulls down and to the left
						// count.
						if (pushX > pushPoint.x)
							pushX = pushPoint.x;
						if (pushY < pushPoint.y)
							pushY = pushPoint.y;

						final Vector2 currentPoint = new Vector2(pushX,
								pushY);

						float distance = pushPoint.dst(currentPoint);

						// The pull distance is reduced by the sprite height, so pulls shorter than
						// the projectile do not launch. distanceToTravel is stored before the cap
						// at 170 px below.
						distance = distance - constitution.getHeight();

						constitution.distanceToTravel = distance;

						mGrabbed = false;

						// The cap limits launch speed; at 170 the speed formula gives at most
						// sqrt(170) ≈ 13 before scaling.
						if (distance > 170)
							distance = 170;

						// A pull of zero or less skips the launch and sets didNotLaunch, so the
						// next grab is not counted again.
						if (distance > 0) {
							this.setCurrentTileIndex(0);

							// Vector2.sub changes currentPoint in place and returns it, so tempdir
							// is that same object, now the pull vector, normalised.
							final Vector2 tempdir = (currentPoint
									.sub(pushPoint));

							tempdir.nor();

							// atan2(-x, y) measures the pull from straight down: a pull of (0, 1)
							// gives 0, and a pull of (-1, 0) gives about 1.57. The clamp keeps the
							// angle within that quarter turn.
							float rotationInRad = (float) Math.atan2(
									-tempdir.x, tempdir.y);

							if (rotationInRad <= 0.0f) {
								rotationInRad = 0.0f;
							} else if (rotationInRad > 1.57) {
								rotationInRad = 1.57f;
							}

							constitutionBodyCollide
									.setActive(true);

							// Each velocity component is the square root of that component of the
							// pull. Example: angle 0 and distance 100 give veloX 0 and veloY 10,
							// and after scaling by 1.75 with y negated the body flies straight up
							// at 17.5 m/s; an angle of 1.57 gives about (17.5, 0), straight right.
							final float veloX = (float) Math
									.sqrt(Math.abs(-Math
											.sin(rotationInRad)
											* -distance));
							final float veloY = (float) Math
									.sqrt(Math.abs(Math
											.cos(rotationInRad)
											* -distance));

							// The connector is registered again so that the sprite follows the now
							// active body in position and rotation.
							mPhysicsWorld
									.registerPhysicsConnector(new PhysicsConnector(
											constitution,
											constitutionBodyCollide,
											true, true));

							// The projectile is placed at the pulled-back spot computed exactly as
							// in the move handler, so the body starts where the player last saw
							// it.
							constitution
									.setPosition(
											getX()
													+ (this.getWidth() / 2.0f)
													+ (-constitution.getWidth() / 2.0f)
													* (float) Math
															.cos(rotationInRad)
													- ((float) Math.sin(rotationInRad) * distance),
											getY()
													+ (this.getHeight() / 2.0f)
													+ (-constitution.getWidth() / 2.0f)
													* (float) Math
															.sin(rotationInRad)
													+ (-constitution.getHeight() / 2.0f)
													* (float) Math
															.cos(rotationInRad)
													+ ((float) Math.cos(rotationInRad) * distance));

							AngryConstitutionActivity.this
									.runOnUpdateThread(new Runnable() {
										@Override
										public void run() {
											// The body is centred on the sprite's current centre
											// first, then given its velocity, both in one
											// update-thread runnable so no physics step falls
											// between them.
											constitutionBodyCollide.setTransform((constitution.getX() + constitution.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT, (constitution.getY() 
								        			+ constitution.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT,(float) Math.toRadians(xbow.getRotation()));

											constitutionBodyCollide
													.setLinearVelocity(
															veloX * 1.75f,
															veloY * -1.75f);
											// Adds a HUD button that ends the flight early through
											// resetConstitution; it is detached on the next grab
											// of the launcher.
											nextCon = new Sprite(
													0,
													50f,
													AngryConstitutionActivity.this.mMenuNextTextureRegion,
													AngryConstitutionActivity.this.getVertexBufferObjectManager()) {
												@Override
												public boolean onAreaTouched(
														final TouchEvent pSceneTouchEvent,
														final float pTouchAreaLocalX,
														final float pTouchAreaLocalY) {
													switch (pSceneTouchEvent
															.getAction()) {

													case TouchEvent.ACTION_DOWN:
														resetConstitution();
														break;
													}
													return false;
												}
											};
											nextCon.setWidth(75);
											mHud.attachChild(nextCon);
											mHud.registerTouchArea(nextCon);
											Log.i("", "RUNNN");
										}
									});
							// Sound is played from the UI thread here; other sounds in this class
							// are played straight from engine callbacks.
							AngryConstitutionActivity.this.runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									mSoundShoot.play();									
								}
							});
							Log.i("", "ENDING");
							constitution.flyingThroughTheAir = true;
							constitution.registeredWithPhysicsEngine = false;
							
							// A distance of 0 with the tile 0 anchors draws the string relaxed
							// across the bow.
							setBowStringPositions(this.getX() + (this.getWidth() / 2.0f), this.getY() + (this.getHeight() / 2.0f), 0, rotationInRad, -33.0f,-28.0f, 33.0f,-28.0f);
							
							// Zeroing previousPosition keeps GameLogic's stuck check, which
							// compares with the last frame's position, from firing on the first
							// frame of flight.
							constitution.previousPosition = new Vector2(0,0);
							
							pushPoint = new Vector2(0, 0);
						} else {

							// Pulls that do not launch leave the body inactive and the projectile
							// at the aimed position.
							didNotLaunch = true;
						}

					}
					break;

				case TouchEvent.ACTION_MOVE:

					if (mGrabbed) {
						// The move handler applies the same clamp, distance and angle maths as
						// release, but only previews the shot: no body or velocity changes.
						float pushX = pSceneTouchEvent.getX();
						float pushY = pSceneTouchEvent.getY();

						if (pushX > pushPoint.x)
							pushX = pushPoint.x;
						if (pushY < pushPoint.y)
							pushY = pushPoint.y;

						final Vector2 currentPoint = new Vector2(pushX,
								pushY);

						float distance = pushPoint.dst(currentPoint);
						
						distance = distance - constitution.getHeight();

						if (distance > 170)
							distance = 170;

						final Vector2 tempdir = (currentPoint
								.sub(pushPoint));
						tempdir.nor();

						float rotationInRad = (float) Math.atan2(-tempdir.x,
								tempdir.y);

						if (rotationInRad < 0.0f) {
							rotationInRad = 0.0f;
						} else if (rotationInRad > 1.57) {
							rotationInRad = 1.57f;
						}

						// The distance picks both the animation tile and the string anchor points:
						// (0, 75) gives tile 1, [75, 135) tile 2, 135 or more tile 3, anything
						// else tile 0. Example: distance 100 gives tile 2 with anchors at ±26 px
						// across and 4 px up.
						if (distance > 0 && distance < 75) {
							this.setCurrentTileIndex(1);
							setBowStringPositions(this.getX() + (this.getWidth() / 2.0f), this.getY() + (this.getHeight() / 2.0f), distance, rotationInRad, -32.0f,-16.0f, 32.0f,-16.0f);
						} else if (distance >= 75 && distance < 135) {
							this.setCurrentTileIndex(2);
							setBowStringPositions(this.getX() + (this.getWidth() / 2.0f), this.getY() + (this.getHeight() / 2.0f), distance, rotationInRad, -26.0f,-4.0f, 26.0f,-4.0f);
						} else if (distance >= 135) {
							this.setCurrentTileIndex(3);
							setBowStringPositions(this.getX() + (this.getWidth() / 2.0f), this.getY() + (this.getHeight() / 2.0f), distance, rotationInRad, -17.0f,1.0f, 17.0f,1.0f);
						} else {
							this.setCurrentTileIndex(0);
							setBowStringPositions(this.getX() + (this.getWidth() / 2.0f), this.getY() + (this.getHeight() / 2.0f), distance, rotationInRad, -33.0f,-28.0f, 33.0f,-28.0f);

						}
						// The bow, projectile and hands all get the same angle, converted from
						// radians to degrees; the clamp makes it at most about 90 degrees.
						this.setRotation(MathUtils
										.radToDeg(rotationInRad));
						// The bow's centre plus the projectile's half-size rotated by the angle,
						// then pushed back by distance along the pull. Example: at angle 0 this
						// gives (cx - w/2, cy - h/2 + d), centring the projectile on the bow and
						// moving it d pixels down.
						constitution
								.setPosition(
										getX()
												+ (this.getWidth() / 2.0f)
												+ (-constitution.getWidth() / 2.0f)
												* (float) Math
														.cos(rotationInRad)
												- ((float) Math.sin(rotationInRad) * distance),
										getY()
												+ (this.getHeight() / 2.0f)
												+ (-constitution.getWidth() / 2.0f)
												* (float) Math
														.sin(rotationInRad)
												+ (-constitution.getHeight() / 2.0f)
												* (float) Math
														.cos(rotationInRad)
												+ ((float) Math.cos(rotationInRad) * distance));
						constitution
						.setRotation(MathUtils.radToDeg(rotationInRad));
						
						
						washingtonHandsSprite.setRotation((float)Math.toDegrees(rotationInRad));

					}
					break;
				}

				return true;
			}
		};
	}

	private void createCandidate(float x, float y, String pType) {
		if (pType.equals("obama"))
		{
			// Each candidate gets a dynamic box body, but its connector copies neither position
			// nor rotation, so the sprite stays where the map put it. The body is kept as user
			// data so GameLogic can destroy it on a hit; a second object of the same type replaces
			// the field.
			obamaSprite = new AnimatedSprite(x, y, obamaTextureRegion,
					this.getVertexBufferObjectManager());

	
			final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, obamaSprite,
					BodyType.DynamicBody, CANDIDATES_FIXTURE_DEF);
			
			obamaSprite.setUserData(body);
	
			
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(obamaSprite, body,
					false, false));

			mScene.attachChild(obamaSprite);
			Log.i("LOG","Adding o");

		} else if (pType.equals("romney")) {
			romneySprite = new AnimatedSprite(x, y, romneyTextureRegion,
					this.getVertexBufferObjectManager());

			final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, romneySprite,
					BodyType.DynamicBody, CANDIDATES_FIXTURE_DEF);
			
			romneySprite.setUserData(body);

			
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(romneySprite, body,
					false, false));

			mScene.attachChild(romneySprite);
			Log.i("LOG","Adding r");

		}
	}

	private void createProtester(float x, float y, float rot) {
		// A protester is two parts. The animated lower body rides a dynamic box whose connector
		// drives the sprite. The sign above has a static body that updateProtesters teleports
		// every frame.
		AnimatedSprite tempAniSprite = new AnimatedSprite(x, y, protesterTextureRegion,
				this.getVertexBufferObjectManager());

		tempAniSprite.setRotation(rot);
		final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, tempAniSprite, BodyType.DynamicBody,
				PROTESTER_FIXTURE_DEF);
		
		tempAniSprite.setUserData(body);
		
	
		// The sign's x centres it over the protester's first tile (x minus half the sign width
		// plus half the tile width); its y places its bottom at the protester's top.
		Sprite tempSprite = new Sprite(x - (protesterSignTextureRegion.getWidth() / 2) + protesterTextureRegion.getWidth(0) / 2, y - protesterSignTextureRegion.getHeight(), protesterSignTextureRegion,
				this.getVertexBufferObjectManager());

		tempSprite.setRotation(rot);
		// The sign rotates around its top-left, which the per-frame setTransform in
		// updateProtesters relies on when it computes the body centre.
		tempSprite.setRotationCenter(0, 0);
		
		final Body body1 = createSignBody(mPhysicsWorld, tempSprite,
				BodyType.StaticBody, PROTESTER_FIXTURE_DEF);
		
		tempSprite.setUserData(body1);

		
		// The pair is stored before connectors are registered; every later access uses the last
		// list entry, which is this pair.
		protesterSprites.add(new Protester(tempAniSprite, tempSprite));

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(protesterSprites.get(protesterSprites.size() - 1).protesterLower, body,
				true, true));
		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(protesterSprites.get(protesterSprites.size() - 1).protesterSign, body1,
				false, false));
		
		mScene.attachChild(protesterSprites.get(protesterSprites.size() - 1).protesterLower);
		
		mScene.attachChild(protesterSprites.get(protesterSprites.size() - 1).protesterSign);
		// Animates through the tiles at 200 ms per frame.
		protesterSprites.get(protesterSprites.size() - 1).protesterLower.animate(200);
		Log.i("LOG","Adding p");

	}
	
	private void createPolice(float x, float y, float rot) {
		AnimatedSprite tempAniSprite = new AnimatedSprite(x, y, policeTextureRegion,
				this.getVertexBufferObjectManager());

	
		// The officer body is static and the club body dynamic, so the motor joint below turns the
		// club around the officer.
		final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, tempAniSprite, BodyType.StaticBody,
				POLICE_FIXTURE_DEF);
		
		tempAniSprite.setUserData(body);
		
	
		Sprite tempSprite = new Sprite(x - (policeClubTextureRegion.getWidth() / 2) + policeTextureRegion.getWidth(0) / 2, y - policeClubTextureRegion.getHeight(), policeClubTextureRegion,
				this.getVertexBufferObjectManager());
		
		
		final Body body1 = createSignBody(mPhysicsWorld, tempSprite,
				BodyType.DynamicBody, POLICE_FIXTURE_DEF);
		
		tempSprite.setUserData(body1);

		
		policeSprites.add(new Police(tempAniSprite, tempSprite));

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(policeSprites.get(policeSprites.size() - 1).policeSprite, body,
				true, true));
		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(policeSprites.get(policeSprites.size() - 1).clubSprite, body1,
				false, false));
		
		mScene.attachChild(policeSprites.get(policeSprites.size() - 1).policeSprite);
		
		mScene.attachChild(policeSprites.get(policeSprites.size() - 1).clubSprite);
		policeSprites.get(policeSprites.size() - 1).policeSprite.animate(600);
		// These registrations give the officer and club connectors that copy position and
		// rotation, so the club sprite follows its swinging body.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(policeSprites.get(policeSprites.size() - 1).policeSprite, body,
				true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(policeSprites.get(policeSprites.size() - 1).clubSprite, (Body)(policeSprites.get(policeSprites.size() - 1).clubSprite.getUserData()),
				true, true));
		// A rotation of exactly 0 joins officer (A) to club (B); any other value swaps them.
		// Box2D's motor speed is body B relative to body A, so swapping reverses the swing. Both
		// joints are anchored at the officer's centre and turn at 5 rad/s with at most 200 torque.
		if (rot == 0)
		{
			final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
			revoluteJointDef.initialize((Body)(policeSprites.get(policeSprites.size() - 1).policeSprite.getUserData()), (Body)(policeSprites.get(policeSprites.size() - 1).clubSprite.getUserData()) ,((Body)(policeSprites.get(policeSprites.size() - 1).policeSprite.getUserData())).getWorldCenter());
			
			revoluteJointDef.enableMotor = true;  
		    revoluteJointDef.motorSpeed = 5;
		    revoluteJointDef.maxMotorTorque = 200.0f;  
			
		    mPhysicsWorld.createJoint(revoluteJointDef);
		} else
		{
			final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
			revoluteJointDef.initialize((Body)(policeSprites.get(policeSprites.size() - 1).clubSprite.getUserData()), (Body)(policeSprites.get(policeSprites.size() - 1).policeSprite.getUserData()),((Body)(policeSprites.get(policeSprites.size() - 1).policeSprite.getUserData())).getWorldCenter());
			
			revoluteJointDef.enableMotor = true;  
		    revoluteJointDef.motorSpeed = 5;
		    revoluteJointDef.maxMotorTorque = 200.0f;  
			
		    mPhysicsWorld.createJoint(revoluteJointDef);
		    
		} 
		Log.i("LOG","Adding p");

	}
	
	private void createHook(float x, float y, float rot) {
		// Hook bodies are kinematic, so gravity and impacts do not move them. The connector copies
		// rotation but not position, and the hook is a touch area in the scene.
		Hook tempSprite = new Hook(x, y, hookTextureRegion,
				this.getVertexBufferObjectManager());

	
		final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, tempSprite, BodyType.KinematicBody,
				HOOK_FIXTURE_DEF);
		
		tempSprite.setUserData(body);
		
		hookSprites.add(tempSprite);

		// The joint stored later on the Hook object is what the launcher, hook button and
		// resetConstitution check before attaching or releasing.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(hookSprites.get(hookSprites.size() - 1), body,
				false, true));
		mScene.registerTouchArea(tempSprite);
		mScene.attachChild(hookSprites.get(hookSprites.size() - 1));
		Log.i("LOG","Adding h");

	}
	
	private void createRobberBaron(float x, float y, float rot) {
		AnimatedSprite tempAniSprite = new AnimatedSprite(x, y, robberBaronTextureRegion,
				this.getVertexBufferObjectManager());

		tempAniSprite.setRotation(rot);
		// A kinematic body is moved only by the velocity its code sets, not by gravity or
		// collisions; RobberBaron.updateMovement drives it.
		final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, tempAniSprite, BodyType.KinematicBody,
				ROBBERBARON_FIXTURE_DEF);
		
		tempAniSprite.setUserData(body);
		
		robberBaronSprites.add(new RobberBaron(tempAniSprite));

		// Rotations of exactly 90 or 270 switch movement to vertical; otherwise the direction set
		// by RobberBaron is kept.
		if (rot == 90 || rot == 270)
		{
			robberBaronSprites.get(robberBaronSprites.size() - 1).directionX= 0;
			robberBaronSprites.get(robberBaronSprites.size() - 1).directionY = 1;
		}
		
		// The connector copies position but not rotation, so the sprite keeps the rotation set
		// above while the body moves.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(robberBaronSprites.get(robberBaronSprites.size() - 1).sprite, body,
				true, false));
		
		mScene.attachChild(robberBaronSprites.get(robberBaronSprites.size() - 1).sprite);
		robberBaronSprites.get(robberBaronSprites.size() - 1).sprite.animate(200);
		Log.i("LOG","Adding b");

	}
	
	private void createBlowHard(float x, float y, float rot) {
		AnimatedSprite tempAniSprite = new AnimatedSprite(x, y, blowHardTextureRegion,
				this.getVertexBufferObjectManager());

		tempAniSprite.setRotation(rot);
		final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, tempAniSprite, BodyType.DynamicBody,
				BLOWHARD_FIXTURE_DEF);
		
		tempAniSprite.setUserData(body);
		
		blowHardSprites.add(new BlowHard(tempAniSprite));

		// Each rotation sets a blow direction and an offset that centres the smoke texture on the
		// emitter point; rotation 0 keeps BlowHard's default direction, and unlisted angles get
		// zero offsets.
		float offsetx = 0;
		float offsety = 0;
		
		if (rot == 0)
		{
			offsetx = 0;
			offsety = -blowHardSmokeTextureRegion.getHeight() / 2;
		} else if (rot == 90)
		{
			blowHardSprites.get(blowHardSprites.size() - 1).directionX = 0;
			blowHardSprites.get(blowHardSprites.size() - 1).directionY = -1;
			offsetx = -blowHardSmokeTextureRegion.getWidth() / 2;
			offsety = 0;

		} else if (rot == 180)
		{
			blowHardSprites.get(blowHardSprites.size() - 1).directionX = 1;
			blowHardSprites.get(blowHardSprites.size() - 1).directionY = 0;
			offsetx = -blowHardSmokeTextureRegion.getWidth();
			offsety = -blowHardSmokeTextureRegion.getHeight() / 2;

		} else if (rot == 270)
		{
			blowHardSprites.get(blowHardSprites.size() - 1).directionX = 0;
			blowHardSprites.get(blowHardSprites.size() - 1).directionY = 1;
			offsetx = -blowHardSmokeTextureRegion.getWidth() / 2;
			offsety = -blowHardSmokeTextureRegion.getHeight();

		}
		
		// The emitter sits one smoke-texture length from the sprite's centre along the blow
		// direction, shifted by the offset. Example: at 180 the direction is (1, 0) and the offset
		// is -smokeWidth, so the x terms cancel to the sprite's centre x, and y lies half a smoke
		// height above centre.
		float emitterX = blowHardSprites.get(blowHardSprites.size() - 1).sprite.getX() + blowHardTextureRegion.getWidth(0) / 2 + blowHardSmokeTextureRegion.getWidth() * blowHardSprites.get(blowHardSprites.size() - 1).directionX + offsetx;
		float emitterY = blowHardSprites.get(blowHardSprites.size() - 1).sprite.getY() + blowHardTextureRegion.getHeight(0) / 2 + blowHardSmokeTextureRegion.getHeight() * blowHardSprites.get(blowHardSprites.size() - 1).directionY + offsety;
		
		final PointParticleEmitter particleEmitter1 = new PointParticleEmitter(emitterX, emitterY);
		// The particle system spawns at a fixed rate of 5 particles per second, with at most 10
		// alive at a time.
		final SpriteParticleSystem particleSystem1 = new SpriteParticleSystem(particleEmitter1, 5, 5, 10, blowHardSmokeTextureRegion, this.getVertexBufferObjectManager());

		particleSystem1.setPosition(particleEmitter1.getCenterX(), particleEmitter1.getCenterY());
		
		particleSystem1.addParticleInitializer(new ColorParticleInitializer<Sprite>(0.3f, 0.3f, 0.3f));
		particleSystem1.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.0f));
		particleSystem1.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, 1));
		// The velocity initializer takes min x, max x, min y, max y; using the same value for each
		// pair sends every particle along the direction at exactly 100 px/s.
		particleSystem1.addParticleInitializer(new VelocityParticleInitializer<Sprite>(100 * blowHardSprites.get(blowHardSprites.size() - 1).directionX, 100 * blowHardSprites.get(blowHardSprites.size() - 1).directionX, 100 * blowHardSprites.get(blowHardSprites.size() - 1).directionY, 100 * blowHardSprites.get(blowHardSprites.size() - 1).directionY));
		particleSystem1.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		// Particles live 2 seconds and start invisible; the first alpha modifier fades them in
		// over the first second.
		particleSystem1.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2));

		particleSystem1.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 0, 1));
		particleSystem1.addParticleModifier(new AlphaParticleModifier<Sprite>(1, 0, 5, 6));		
		
		particleSystem1.setParticlesSpawnEnabled(true);
		

		mScene.attachChild(blowHardSprites.get(blowHardSprites.size() - 1).sprite);
		mScene.attachChild(particleSystem1);
		blowHardSprites.get(blowHardSprites.size() - 1).sprite.animate(400);

		Log.i("LOG","Adding bh");

	}
	
	private void createChompingHead(float x, float y, float rot) {
		Sprite headSprite = new Sprite(x, y, chompingHeadTextureRegion,
				this.getVertexBufferObjectManager());

		headSprite.setRotation(rot);
	
		// The head gets a static circle body and the mouth a static box, sharing the chomping-head
		// fixture. updateChompingHeads moves the mouth body each frame and uses the mouth sprite's
		// overlap with the projectile as a lethal hit.
		final Body body = PhysicsFactory.createCircleBody(mPhysicsWorld, headSprite, BodyType.StaticBody,
				CHOMPINGHEAD_FIXTURE_DEF);
		
		headSprite.setUserData(body);
		
		Sprite mouthSprite = new Sprite(x, y, chompingMouthTextureRegion,
				this.getVertexBufferObjectManager());

		mouthSprite.setRotation(rot);
		// The mouth rotates around its top-left, matching the centre maths in updateChompingHeads.
		mouthSprite.setRotationCenter(0, 0);

		final Body body1 = PhysicsFactory.createBoxBody(mPhysicsWorld, mouthSprite,
				BodyType.StaticBody, CHOMPINGHEAD_FIXTURE_DEF);
			
		mouthSprite.setUserData(body1);

		chompingHeadSprites.add(new ChompingHead(headSprite, mouthSprite));

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(chompingHeadSprites.get(chompingHeadSprites.size() - 1).head, body,
				true, true));
		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(chompingHeadSprites.get(chompingHeadSprites.size() - 1).mouth, body1,
				false, false));
		
		mScene.attachChild(chompingHeadSprites.get(chompingHeadSprites.size() - 1).head);
		
		mScene.attachChild(chompingHeadSprites.get(chompingHeadSprites.size() - 1).mouth);

		Log.i("LOG","Adding ch");

	}
	
	@Override
	public synchronized void onGameDestroyed(){
        //Release all resources because we have finished
        getSoundManager().releaseAll();
        // Sounds are released before the superclass tears the engine down.
        super.onGameDestroyed();
 }
	
	@Override
	protected void onDestroy() {
		if (playAdView != null)
		{
			playAdView.destroy();
			Log.i("LOG","Ad Destroyed");
		}
		// The ad view is destroyed first if the layout created one; the collection request that
		// follows is only a hint to the runtime.
		System.gc ();
		super.onDestroy();
	}

	@Override
	public void onPinchZoomStarted(
			final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent) {
		// Pinches are ignored during the intro and when zoom is already below 0.30. The centre
		// formula moves the view so the launcher keeps its screen position as zoom changes.
		if (!lockCameraScrolling && mZoomCamera.getZoomFactor() >= 0.30f) {
			this.mPinchZoomStartedCameraZoomFactor = mZoomCamera
					.getZoomFactor();
			// Example with centre (360, 240), launcher at (100, 300) and no scroll: the offset is
			// (260, -60). Zoom 1 gives centre (360, 300), and zoom 0.5 gives (260/0.5 + 360 - 260,
			// 60/0.5 + 240) = (620, 360).
			mZoomCamera
					.setCenter(
							(originalXbowOffset.x / mZoomCamera.getZoomFactor())
									+ originalCameraCenter.x
									- originalXbowOffset.x + manualScrollOffset.x,
							-(originalXbowOffset.y / mZoomCamera.getZoomFactor())
									+ originalCameraCenter.y + manualScrollOffset.y);
		}
	}

	@Override
	public void onPinchZoom(
			final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent, final float pZoomFactor) {
		// The new zoom is the start zoom times the pinch factor, applied only above 0.30. Example:
		// start 1.0 and pinch 0.25 give 0.25, which is rejected, so the camera keeps its last
		// accepted zoom.
		if (!lockCameraScrolling
				&& this.mPinchZoomStartedCameraZoomFactor * pZoomFactor > 0.30f) {
			mZoomCamera
					.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor
							* pZoomFactor);
			mZoomCamera
					.setCenter(
							(originalXbowOffset.x / mZoomCamera.getZoomFactor())
									+ originalCameraCenter.x
									- originalXbowOffset.x + manualScrollOffset.x,
							-(originalXbowOffset.y / mZoomCamera.getZoomFactor())
									+ originalCameraCenter.y + manualScrollOffset.y);
		}
	}

	@Override
	public void onPinchZoomFinished(
			final PinchZoomDetector pPinchZoomDetector,
			final TouchEvent pTouchEvent, final float pZoomFactor) {
		if (!lockCameraScrolling
				&& this.mPinchZoomStartedCameraZoomFactor * pZoomFactor > 0.30f) {
			mZoomCamera
					.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor
							* pZoomFactor);
			mZoomCamera
					.setCenter(
							(originalXbowOffset.x / mZoomCamera.getZoomFactor())
									+ originalCameraCenter.x
									- originalXbowOffset.x + manualScrollOffset.x,
							-(originalXbowOffset.y / mZoomCamera.getZoomFactor())
									+ originalCameraCenter.y + manualScrollOffset.y);
		}
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// The pinch detector sees every event first. While it is zooming, scrolling is switched
		// off, and it is switched back on only on a new finger-down, so a finger left behind after
		// a pinch cannot jerk the view.
		if (this.mPinchZoomDetector != null) {
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			if (this.mPinchZoomDetector.isZooming()) {
				this.mScrollDetector.setEnabled(false);
			} else {
				// Without multitouch the detector is null and every event goes to scrolling.
				if (pSceneTouchEvent.isActionDown()) {
					this.mScrollDetector.setEnabled(true);
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		} else {
			this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		}
		// Returning false leaves the event unconsumed.
		return false;
	}

	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
		// The bounds are scaled by zoom, so at zoom 0.5 the left bound minX = -50 becomes -25 in
		// centre units. While the camera centre is inside the box on both axes, the first block
		// moves the camera by the scroll divided by zoom.
		if (!lockCameraScrolling) {
			/*
			 * First: we need to discover in what bounds we're allowed to
			 * offset anything
			 */
			if (mZoomCamera.getCenterX() > minX * mZoomCamera.getZoomFactor()
					&& mZoomCamera.getCenterY() > minY * mZoomCamera.getZoomFactor()
					&& mZoomCamera.getCenterX() < maxX * mZoomCamera.getZoomFactor()
					&& mZoomCamera.getCenterY() < maxY * mZoomCamera.getZoomFactor()) {
				final float zoomFactor = this.mZoomCamera.getZoomFactor();

				mZoomCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY
						/ zoomFactor);
				// Only half of each raw scroll distance goes into manualScrollOffset, the amount
				// the recentring formulas add back later.
				manualScrollOffset.x = manualScrollOffset.x - pDistanceX / 2;
				manualScrollOffset.y = manualScrollOffset.y - pDistanceY / 2;

			}
			/*
			 * If we're in the X bounds we can offset the X!
			 */
			float xoffset = 0;
			float yoffset = 0;
			// Per axis: inside the bound, any scroll moves the camera. Outside it, only a scroll
			// back toward the box does: below minX, a negative pDistanceX gives a positive offset
			// that moves the centre right, back inside.
			if (mZoomCamera.getCenterX() > minX * mZoomCamera.getZoomFactor()
					&& mZoomCamera.getCenterX() < maxX * mZoomCamera.getZoomFactor()) {
				final float zoomFactor = this.mZoomCamera.getZoomFactor();
				xoffset = -pDistanceX / zoomFactor;
				manualScrollOffset.x = manualScrollOffset.x - pDistanceX / 2;
			} else if (mZoomCamera.getCenterX() < minX * mZoomCamera.getZoomFactor()
					&& pDistanceX < 0) {
				final float zoomFactor = this.mZoomCamera.getZoomFactor();
				xoffset = -pDistanceX / zoomFactor;
				manualScrollOffset.x = manualScrollOffset.x - pDistanceX / 2;
			} else if (mZoomCamera.getCenterX() > maxX
					* mZoomCamera.getZoomFactor()
					&& pDistanceX > 0) {
				final float zoomFactor = this.mZoomCamera.getZoomFactor();
				xoffset = -pDistanceX / zoomFactor;
				manualScrollOffset.x = manualScrollOffset.x - pDistanceX / 2;
			}
			if (mZoomCamera.getCenterY() > minY * mZoomCamera.getZoomFactor()
					&& mZoomCamera.getCenterY() < maxY * mZoomCamera.getZoomFactor()) {
				final float zoomFactor = this.mZoomCamera.getZoomFactor();
				yoffset = -pDistanceY / zoomFactor;
				manualScrollOffset.y = manualScrollOffset.y - pDistanceY / 2;
			} else if (mZoomCamera.getCenterY() < minY * mZoomCamera.getZoomFactor()
					&& pDistanceY < 0) {
				final float zoomFactor = this.mZoomCamera.getZoomFactor();
				yoffset = -pDistanceY / zoomFactor;
				manualScrollOffset.y = manualScrollOffset.y - pDistanceY / 2;
			} else if (mZoomCamera.getCenterY() > maxY
					* mZoomCamera.getZoomFactor()
					&& pDistanceY > 0) {
				final float zoomFactor = this.mZoomCamera.getZoomFactor();
				yoffset = -pDistanceY / zoomFactor;
				manualScrollOffset.y = manualScrollOffset.y - pDistanceY / 2;
			}

			// Both per-axis offsets are applied in one call; an axis that matched no case keeps an
			// offset of 0.
			mZoomCamera.offsetCenter(xoffset, yoffset);
		}
	}

	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX,
			final float pDistanceY) {
	}

	/**
	 * Static so that the static Entities helper can create wall bodies in the same world;
	 * onCreateScene assigns a new world on each scene build.
	 */
	private static PhysicsWorld mPhysicsWorld;

	@Override
	protected void onCreateResources() {

		// The extras must carry "levelNumber" and "numberLevels", the keys onMenuItemClicked
		// writes when starting the next level.
		Bundle gotBasket = getIntent().getExtras();
		levelNumber = gotBasket.getInt("levelNumber");
		numberOfLevels = gotBasket.getInt("numberLevels");
		// Each info element holds quote and id children; the first element whose id equals the
		// level number supplies the quote. Parse failures are only printed, leaving quote unset.
		InputStream is = getResources().openRawResource(R.raw.levels);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db;
		try {
			db = dbf.newDocumentBuilder();
	        Document doc = db.parse(is);
	        is.close();
			doc.getDocumentElement().normalize();
	        NodeList nodeList = doc.getElementsByTagName("info");
	        for(int i = 0; i < nodeList.getLength(); i++){
	            Node infoElem = nodeList.item(i);
	            int temp = 0;
	            String quoteTemp = "";
	
	            for (int k = 0; k < infoElem.getChildNodes().getLength(); k++){
	                
	                Node node = infoElem.getChildNodes().item(k);
	
	                
	                if(node.getNodeName().equalsIgnoreCase("quote")) {
	                	quoteTemp = node.getTextContent();
	                }
	                else if(node.getNodeName().equalsIgnoreCase("id")) {
	                	temp = Integer.parseInt(node.getTextContent());
	                }
	
	            }
	
	            // The id defaults to 0 for an info element without an id child, so such an element
	            // matches only level 0.
	            if (temp == levelNumber) {
	            	quote = quoteTemp;
	            	break;
	            }
	            
	        }
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Sound files are read from the mfx folder under assets; a failure on any file is logged
		// and skips the files listed after it.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			this.mSoundZoom = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_zoom.ogg");
			this.mSoundMiss = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_miss.ogg");
			this.mSoundShoot = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_shoot.ogg");
			this.mSoundSpring = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_spring.ogg");
			this.mSoundShred = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_shred.ogg");
			this.mSoundWind = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_wind.ogg");
			this.mSoundApplause = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_applause.ogg");
			this.mSoundBell = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_bell.ogg");
			this.mSoundThud = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sound_thud.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		// Regions are packed at fixed offsets in a 1024 by 1024 atlas, so each offset must leave
		// room for the image above it; resizing an image means moving the offsets after it.
		final int textureWidth = 1024;
		final int textureHeight = 1024;
		this.mMainSpriteTextures = new BitmapTextureAtlas(this.getTextureManager(),
				textureWidth, textureHeight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.xbowTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mMainSpriteTextures, this,
						"xbow.png", 0, 0, 4, 1);
		this.constitutionTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mMainSpriteTextures, this,
						"constitution.png", 0, 96, 1, 1);
		this.obamaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mMainSpriteTextures, this,
						"obamafeet.png", 0, 160, 4, 1);
		this.romneyTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mMainSpriteTextures, this,
						"romneyfeet.png", 0, 328, 4, 1);
		this.washingtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mMainSpriteTextures, this,
						"george.png", 0, 424, 1, 1);
		this.washingtonHandsTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMainSpriteTextures, this,
						"georgehands.png", 0, 648);
		this.angryConstitutionTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mMainSpriteTextures, this,
						"angryconstitution.png", 0, 715, 4, 1);
		this.hookTextureRegion = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(this.mMainSpriteTextures, this,
				"hook.png", 0, 812);
		// Levels come in bands, 1 to 20, 21 to 40 and above 40; the band picks the wall image here
		// and the parallax set below. Example: level 25 uses wall2.png and the images ending in 3.
		if (levelNumber <= 20)
		{
		this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMainSpriteTextures, this,
						"wall1.png", 300, 100);
		} else if (levelNumber <= 40)
		{
			this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mMainSpriteTextures, this,
							"wall2.png", 300, 100);
			
		} else
		{
			this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(this.mMainSpriteTextures, this,
							"wall3.png", 300, 100);
		}
		
		mObstacleSpriteTextures = new BitmapTextureAtlas(this.getTextureManager(),
				256, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.protesterSignTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mObstacleSpriteTextures, this,
						"stopsign.png", 0, 0);
		this.protesterTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mObstacleSpriteTextures, this,
						"protester.png", 0, 192, 2, 1);
		this.robberBaronTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mObstacleSpriteTextures, this,
						"baron.png", 0, 320, 4, 1);
		this.policeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mObstacleSpriteTextures, this,
						"police.png", 0, 417, 2, 1);
		this.policeClubTextureRegion = BitmapTextureAtlasTextureRegionFactory
.createFromAsset(this.mObstacleSpriteTextures, this,
				"club.png", 0, 513);
		this.blowHardTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mObstacleSpriteTextures, this,
						"blowhard.png", 0, 641, 2, 1);
		this.blowHardSmokeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mObstacleSpriteTextures, this,
						"smoke.png", 0, 723);
		this.chompingHeadTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mObstacleSpriteTextures, this,
						"chompinghead.png", 0, 800);
		this.chompingMouthTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mObstacleSpriteTextures, this,
						"chompingmouth.png", 0, 889);
		
		// The middle band's second test, levelNumber > 20, always holds once the first test has
		// failed.
		if (levelNumber <= 20)
		{
			
			mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
			this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "darklayer.png", 0, 0);
			this.mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "backlayer.png", 0, 188);
			this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "wavelayer.png", 0, 669);

		} else if (levelNumber <= 40 && levelNumber > 20)
		{
			
			mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
			this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "darklayer3.png", 0, 0);
			this.mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "backlayer3.png", 0, 188);
			this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "wavelayer3.png", 0, 669);

			
		} else
		{
			mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
			// In the last band the back image is packed first, so the front and middle images take
			// later offsets (481 and 668).
			this.mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "backlayer4.png", 0, 0);
			this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "darklayer4.png", 0, 481);
			this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "wavelayer4.png", 0, 668);
		}
		
		this.mMenuTexture = new BitmapTextureAtlas(this.getTextureManager(),
				1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mMenuNextTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTexture, this,
						"menu_next.png", 0, 0);
		this.mMenuMainTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTexture, this,
						"menu_main.png", 200, 0);
		this.mMenuSubmitTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTexture, this,
						"menu_submitscore.png", 0, 120);
		this.victoryTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTexture, this,
						"victory.png", 400, 0);
		this.dialogBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTexture, this,
						"textdialogbox.png", 200, 120);
		this.georgeMouthTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTexture, this,
						"georgemouth.png", 920, 120);
		this.mMenuHookTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTexture, this,
						"menu_hook.png", 0, 410);
		// The atlases are loaded after all their regions are defined; the TMX tiles get their own
		// textures from the loader in onCreateScene.
		this.mEngine.getTextureManager()
				.loadTexture(this.mMenuTexture);
		this.mEngine.getTextureManager().loadTexture(this.mMainSpriteTextures);
		this.mEngine.getTextureManager().loadTexture(this.mAutoParallaxBackgroundTexture);
		this.mEngine.getTextureManager().loadTexture(this.mObstacleSpriteTextures);

		   
		        this.mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		         FontFactory.setAssetBasePath("font/"); 
		        // Size 22, anti-aliased, dark grey; the same font is used for the shot counter,
		        // the quote and the result text.
		        this.mFont = FontFactory.createFromAsset(this.getFontManager(), this.mFontTexture, this.getAssets(), "Fire Font.ttf", 22, true, Color.DKGRAY);
		        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		        this.getFontManager().loadFonts(this.mFont); 
		        
		        // Kept for code that runs later, outside this method, such as the result text in
		        // GameLogic.
		        vbom =  this.getVertexBufferObjectManager();

	}

	@Override
	protected Scene onCreateScene() {
		// Logs the frame rate each second to the debug log.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The menu is built before the level scene; it only needs the camera and menu textures,
		// which already exist.
		this.createMenuScene();

		this.mScene = new Scene();
		// Touch areas are tested front to back, so the topmost area gets a touch first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();
		// Gravity is positive y because scene y grows downward.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		final Sprite stem = new Sprite(0, 0, backgroundTextureRegion, this.getVertexBufferObjectManager());

		// The wall image is a fixed backdrop, drawn behind every attached entity and unaffected by
		// camera scrolling.
		final EntityBackground back = new EntityBackground(0, 0, 0, stem);
		mScene.setBackground(back);
		
		// Each entity's factor sets how fast that strip moves relative to the camera; strips start
		// at x = -1000 so their left edges stay off screen.
		ParallaxLayer layer = new ParallaxLayer(mZoomCamera, true, 4000); 
		layer.setParallaxChangePerSecond(8.0f);
		layer.setParallaxScrollFactor(1.0f);
		if (levelNumber <= 20)
		{
			layer.attachParallaxEntity(new ParallaxEntity(0.0f, new Sprite(-1000, CAMERA_HEIGHT - mParallaxLayerBack.getHeight(), mParallaxLayerBack, this.getVertexBufferObjectManager())));
			layer.attachParallaxEntity(new ParallaxEntity(-10.0f, new Sprite(-1000, 80, mParallaxLayerMid, this.getVertexBufferObjectManager())));
	
			layer.attachParallaxEntity(new ParallaxEntity(-5.0f, new Sprite(-1000, CAMERA_HEIGHT - mParallaxLayerFront.getHeight(), mParallaxLayerFront, this.getVertexBufferObjectManager())));		
		} else if (levelNumber <= 40)
		{
			layer.attachParallaxEntity(new ParallaxEntity(0.0f, new Sprite(-1000, 50, mParallaxLayerBack, this.getVertexBufferObjectManager())));
	
			layer.attachParallaxEntity(new ParallaxEntity(-5.0f, new Sprite(-1000, CAMERA_HEIGHT - mParallaxLayerFront.getHeight() - 100, mParallaxLayerFront, this.getVertexBufferObjectManager())));
			layer.attachParallaxEntity(new ParallaxEntity(0.0f, new Sprite(-1000, CAMERA_HEIGHT - mParallaxLayerBack.getHeight() - 100, mParallaxLayerMid, this.getVertexBufferObjectManager())));

		} else
		{
			layer.attachParallaxEntity(new ParallaxEntity(0.0f, new Sprite(-1000, 0, mParallaxLayerBack, this.getVertexBufferObjectManager())));
	
			layer.attachParallaxEntity(new ParallaxEntity(-5.0f, new Sprite(-1000, CAMERA_HEIGHT - mParallaxLayerFront.getHeight(), mParallaxLayerFront, this.getVertexBufferObjectManager())));	
			layer.attachParallaxEntity(new ParallaxEntity(2.0f, new Sprite(-1000, CAMERA_HEIGHT - mParallaxLayerMid.getHeight(), mParallaxLayerMid, this.getVertexBufferObjectManager())));
		}
		
		mScene.attachChild(layer);

		try {
			/* Now we are going to create a TMXTiledMap. */

			final TMXLoader tmxLoader = new TMXLoader(this.getAssets(),
					this.mEngine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA,
					this.getVertexBufferObjectManager());

			// The map asset name is built from the level number: level 7 gives "tmx/level7.tmx".
			StringBuilder level = new StringBuilder();
			level.append("tmx/level");
			level.append(Integer.toString(levelNumber));
			level.append(".tmx");
			Log.i("LOG", level.toString());
			this.mTMXTiledMap = tmxLoader.loadFromAsset(level.toString());
		} catch (final TMXLoadException tmxle) {
			Debug.e(tmxle);
		}

		/* Attach every TMXLayer of the map to the scene. */
		for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
			// Tile layers are attached before any object sprites, so the objects draw on top of
			// the tiles.
			mScene.attachChild(tmxLayer);
		}
		// An object's type starts as the value of its group's first property and is replaced by
		// its own "type" property. Objects with a "sprite" property become game sprites, and every
		// object is also passed to Entities, which acts only on walls.
		for (final TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups()) {
			for (TMXObject object : group.getTMXObjects()) {
				String type = "";
				if (group.getTMXObjectGroupProperties().size() > 0) {
					type = group.getTMXObjectGroupProperties().get(0)
							.getValue();
				}
				
				HashMap<String, String> properties = new HashMap<String, String>();

				int size = object.getTMXObjectProperties().size();
				for (int i = 0; i < size; i++) {
					properties
							.put(object.getTMXObjectProperties().get(i).getName(),
									object.getTMXObjectProperties().get(i).getValue());
				}
				if (properties.containsKey("type")) {
					type = properties.get("type");
				}

				if (properties.containsKey("sprite")) {
					String spr = properties.get("sprite");

					addSpriteToScene(object, spr, properties);
				}

				Entities.addEntity(this, this.mScene, object.getX(),
						object.getY(), object.getWidth(), object.getHeight(),
						type, properties, getVertexBufferObjectManager());
			}
		}
		// Computed only now, because the launcher is created while the map objects are processed;
		// a map without a launcher object leaves xbow null here.
		this.originalXbowOffset = new Vector2(originalCameraCenter.x
				- xbow.getX(), originalCameraCenter.y - xbow.getY());

		// The figure is centred on the launcher's top-left corner and the hands sit below it; the
		// launcher is attached after them so it draws on top.
		washingtonSprite = new AnimatedSprite(xbow.getX() - (washingtonTextureRegion.getWidth(0) / 2), xbow.getY() - (washingtonTextureRegion.getHeight(0)/ 2), washingtonTextureRegion,
				this.getVertexBufferObjectManager());
		this.mScene.attachChild(washingtonSprite);
		

		washingtonHandsSprite = new Sprite(xbow.getX() - (washingtonHandsTextureRegion.getWidth()/4), xbow.getY() + (washingtonHandsTextureRegion.getHeight() / 2), washingtonHandsTextureRegion,
				this.getVertexBufferObjectManager());
		this.mScene.attachChild(washingtonHandsSprite);
		this.mScene.attachChild(xbow);

		// The launcher must be a registered touch area for its onAreaTouched handler to receive
		// drags.
		this.mScene.registerTouchArea(xbow);
		
		// Placed on the centre of the first launcher tile using the plain texture's size, but
		// drawn with the four-frame angry texture.
		constitution = new CustomAniSprite(xbow.getX() + (xbowTextureRegion.getWidth(0) / 2) - (constitutionTextureRegion.getWidth() / 2),
				xbow.getY() + (xbowTextureRegion.getHeight(0) / 2)
						- (constitutionTextureRegion.getHeight() / 2), angryConstitutionTextureRegion,
						this.getVertexBufferObjectManager());

		constitution.previousPosition = new Vector2(0,0);
		// Gives one duration per tile: 400 ms on the first frame, then 50 ms each for the other
		// three, looping.
		long[] animationseq = {400,50,50,50};
		constitution.animate(animationseq);
		
		constitutionBodyCollide = PhysicsFactory.createBoxBody(mPhysicsWorld,
				constitution, BodyType.DynamicBody, CONSTITUTION_FIXTURE_DEF);
		
		// The sprite's user data is its body, read by the hook button code. The body's own user
		// data is the "constitution" tag matched in the contact listener.
		constitution.setUserData(constitutionBodyCollide);

		constitutionBodyCollide.setUserData("constitution");
		
		this.mScene.attachChild(constitution);

		// Starting coordinates only; the setBowStringPositions call below replaces them right
		// away.
		bowString1 = new Line(xbow.getX(), xbow.getY()
				+ 15, xbow.getX() + (xbowTextureRegion.getWidth(0) / 2), xbow.getY() + 15, 1, this.getVertexBufferObjectManager());
		bowString1.setColor(0.0f, 0.0f, 1.0f, 1.0f);
		mScene.attachChild(bowString1);

		bowString2 = new Line(xbow.getX() + xbowTextureRegion.getHeight(0),
				xbow.getY() + 15, xbow.getX() + (xbowTextureRegion.getWidth(0) / 2), xbow.getY() + 15, 1, this.getVertexBufferObjectManager());
		bowString2.setColor(0.0f, 0.0f, 1.0f, 1.0f);
		mScene.attachChild(bowString2);

		setBowStringPositions(this.xbow.getX() + (this.xbow.getWidth() / 2.0f), this.xbow.getY() + (this.xbow.getHeight() / 2.0f), 0, 0, -33.0f,-28.0f, 33.0f,-28.0f);

		this.mScrollDetector = new SurfaceScrollDetector(this);
		// The pinch detector exists only on multitouch devices; onSceneTouchEvent checks for null.
		if (MultiTouch.isSupported(this)) {
			this.mPinchZoomDetector = new PinchZoomDetector(this);
		} else {
			this.mPinchZoomDetector = null;
		}

		this.mScene.setOnSceneTouchListener(this);
		// Binding keeps move and up events going to the launcher even when the finger leaves its
		// bounds, which a long pull needs.
		this.mScene.setTouchAreaBindingOnActionDownEnabled(true);
		this.mScene.setTouchAreaBindingOnActionMoveEnabled(true);
		// The physics world is registered as an update handler and steps every frame; GameLogic is
		// registered after it.
		this.mScene.registerUpdateHandler(mPhysicsWorld);
		this.mScene.registerUpdateHandler(new GameLogic());
		
		/*
		 * Beginning scene settings
		 */
		lockCameraScrolling = true;
		// The intro pans over obama, then romney, each 150 px below the sprite's top, and then to
		// (360, launcher y), the centre that the recentring formula gives at zoom 1 with no
		// scroll.
		beginningCameraDestination.add(new Vector2(obamaSprite.getX(), obamaSprite.getY() + 150));
		beginningCameraDestination.add(new Vector2(romneySprite.getX(), romneySprite.getY() + 150));
		beginningCameraDestination.add(new Vector2((originalXbowOffset.x + originalCameraCenter.x) - originalXbowOffset.x, originalCameraCenter.y - originalXbowOffset.y));

		// The camera jumps straight to the first waypoint; GameLogic moves it on once the camera
		// centre equals the waypoint.
		mZoomCamera.setCenter(beginningCameraDestination.get(0).x, beginningCameraDestination.get(0).y);

		// The counter text allows at most 3 characters.
		this.elapsedText = new Text(14, 14, mFont, Integer.toString(numberOfConstitutions),3,
				this.getVertexBufferObjectManager());


		
		mHud = new HUD();
		AnimatedSprite cornerConstitution = new AnimatedSprite(0,0, constitutionTextureRegion,
				this.getVertexBufferObjectManager());
		dialogBackground = new Sprite(0,200, dialogBoxTextureRegion,
				this.getVertexBufferObjectManager());
		georgeMouth = new MovingMouth(96, 393, georgeMouthTextureRegion,
				this.getVertexBufferObjectManager());
		
		// The hook button works only while a hook is in range (hookButtonAttached). Holding it
		// ties the projectile to hook hookIndex with a motor joint, and releasing it drops the
		// joint.
		hookButton = new Sprite(0, CAMERA_HEIGHT - mMenuHookTextureRegion.getHeight(), mMenuHookTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				if (!hookButtonAttached)
				{
					return false;
				}
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					Log.i("LOG",Integer.toString(hookIndex));
					Log.i("LOG",Integer.toString(hookSprites.size()));
					// A hook already holding a joint is not attached again.
					if (hookSprites.get(hookIndex).joint == null)
					{
						// Body A is the hook and body B the projectile, anchored at the hook's
						// centre; the motor spins the projectile around it.
						final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
						revoluteJointDef.initialize((Body)(hookSprites.get(hookIndex).getUserData()), (Body)(constitution.getUserData()), ((Body)(hookSprites.get(hookIndex).getUserData())).getWorldCenter());
					
						revoluteJointDef.enableMotor = true;
						
						// The velocity axis with the larger speed decides how the projectile's
						// side of the hook sets the spin. Moving mainly downward gives +6 when
						// right of the hook centre and -6 otherwise; moving mainly upward gives -6
						// either way.
						float velo = ((Body) constitution.getUserData()).getLinearVelocity().y;
						float veloX = ((Body) constitution.getUserData()).getLinearVelocity().x;
						
						if (Math.abs(velo) > Math.abs(veloX))
						{
							
							if (velo > 0)
							{
								float constitutionCenter = constitution.getX() + constitution.getWidth() / 2;
								float hookSpriteCenter = hookSprites.get(hookIndex).getX();
								
								if (constitutionCenter > hookSpriteCenter + (hookSprites.get(hookIndex).getWidth() / 2))
								{
									revoluteJointDef.motorSpeed = 6;
									
								} else
								{
							
									revoluteJointDef.motorSpeed = -6;
								}

							} else 
							{
								float constitutionCenter = constitution.getX() + constitution.getWidth() / 2;
								float hookSpriteCenter = hookSprites.get(hookIndex).getX();
								
								if (constitutionCenter > hookSpriteCenter + (hookSprites.get(hookIndex).getWidth() / 2))
								{
									revoluteJointDef.motorSpeed = -6;
								} else if (velo > 0)
								{
									
									float constitutionCenter2 = constitution.getX() + constitution.getWidth() / 2;
									float hookSpriteCenter2 = hookSprites.get(hookIndex).getX();
																	
									if (constitutionCenter2 < hookSpriteCenter2 + (hookSprites.get(hookIndex).getWidth() / 2))
									{
										revoluteJointDef.motorSpeed = -6;
									} else
									{
										revoluteJointDef.motorSpeed = -6;

									}									}
								else
								{
									revoluteJointDef.motorSpeed = -6;
								}
							}

						} else
						{
							// Mainly rightward motion gives -6 when below the hook centre, +6 when
							// above and -6 when level. Otherwise the result is +6 when below and
							// -6 when not.
							if (veloX > 0)
							{	
								
								float constitutionCenter = constitution.getY() + constitution.getHeight() / 2;
								float hookSpriteCenter = hookSprites.get(hookIndex).getY();
								
								if (constitutionCenter > hookSpriteCenter + (hookSprites.get(hookIndex).getHeight() / 2))
								{
									revoluteJointDef.motorSpeed = -6;

								} else if (constitutionCenter < hookSpriteCenter + (hookSprites.get(hookIndex).getHeight() / 2))
								{
							
									revoluteJointDef.motorSpeed = 6;
								} else
								{
									revoluteJointDef.motorSpeed = -6;
								}

							} else 
							{
								float constitutionCenter = constitution.getY() + constitution.getHeight() / 2;
								float hookSpriteCenter = hookSprites.get(hookIndex).getY();
								
								if (constitutionCenter > hookSpriteCenter + (hookSprites.get(hookIndex).getHeight() / 2))
								{
									revoluteJointDef.motorSpeed = 6;
								} else if (veloX > 0)
								{
									
									float constitutionCenter2 = constitution.getY() + constitution.getHeight() / 2;
									float hookSpriteCenter2 = hookSprites.get(hookIndex).getY();
																	
									if (constitutionCenter2 < hookSpriteCenter2 + (hookSprites.get(hookIndex).getHeight() / 2))
									{
										revoluteJointDef.motorSpeed = 6;
									} else
									{
										revoluteJointDef.motorSpeed = -6;

									}									}
								else
								{
									revoluteJointDef.motorSpeed = -6;
								}
							}
							
								
						}

					    // Torque of 200 caps how hard the motor can drive the projectile at the
					    // chosen speed.
					    revoluteJointDef.maxMotorTorque = 200.0f;  
						
						// The joint is created directly in this touch callback, while the other
						// joint changes in this class are queued to the update thread.
						Joint joint = mPhysicsWorld.createJoint(revoluteJointDef);
						
						hookSprites.get(hookIndex).joint = joint;
						
					}
					return true;
				// Letting go destroys the joint on the update thread, so the swing lasts only
				// while the button is held; hookIndex is kept, so the projectile can be caught
				// again.
				case TouchEvent.ACTION_UP:
					Log.i("LOG",Integer.toString(hookIndex));
					Log.i("LOG",Integer.toString(hookSprites.size()));
					if (hookSprites.get(hookIndex).joint != null)
					{
						final Joint joint = hookSprites.get(hookIndex).joint;
						runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								mPhysicsWorld.destroyJoint(joint);
								Log.i("LOG","RELEASE");
								hookSprites.get(hookIndex).resetJoint();

							}
						});
					}
					
					break;
				}
				
				return false;
			}
		};
		
		
        // With its background off, the HUD draws over the scene.
        mHud.setBackgroundEnabled(false);

		// The dialog box, moving mouth and quote appear only during the intro; GameLogic detaches
		// all three when the waypoints are used up.
		mHud.attachChild(dialogBackground);
		mHud.attachChild(georgeMouth);
		

		// Wraps the quote at spaces before building the Text, whose size is set by the text given
		// here.
		quote = addNewLineAfterNumberOfCharacters(quote, 30);
		quoteText = new Text(220, 220, this.mFont, quote, this.getVertexBufferObjectManager());
		mHud.attachChild(quoteText);
		
		mHud.attachChild(cornerConstitution);
		
		mHud.attachChild(elapsedText);

		this.mZoomCamera.setHUD(mHud);
		// Marks the shoot sound as loaded, so play() is not skipped while the sound pool is still
		// loading it.
		mSoundShoot.setLoaded(true);
		
		

				// Only postSolve acts, after Box2D resolves each contact; the other callbacks are
				// empty.
				mPhysicsWorld.setContactListener(new ContactListener() {
	
					@Override
					public void beginContact(Contact pContact) {
					}
	
					@Override
					public void endContact(Contact pContact) {
					}
	
					@Override
					public void postSolve(Contact contact, ContactImpulse impulse) {
						// A thud plays when the first contact point's normal impulse exceeds 3,
						// either body is the projectile, and the intro is over. The tags are the
						// same string literals set elsewhere in this class, and Java makes equal
						// literals one interned object, so == matches them.
						if (impulse.getNormalImpulses()[0] > 3 && (contact.getFixtureA().getBody().getUserData() == "constitution" || contact.getFixtureB().getBody().getUserData() == "constitution") && !lockCameraScrolling)
						{
							mSoundThud.play();
							Log.i("LOG","Collision constitution");

						} else if (impulse.getNormalImpulses()[0] > .05 && contact.getFixtureB().getBody().getUserData() == "wall")
				        {
				        	Log.i("LOG","Collision wall");
				        }

					}
	
					@Override
					public void preSolve(Contact contact, Manifold oldManifold) {
						
					}
	
				});
				
		this.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
			}
		});

        return mScene;
	}

	/**
	 * Static helper that turns map objects into physics-only walls using the activity's static
	 * physics world.
	 */
	public static class Entities {

		/**
		 * Holds the most recently created wall body.
		 */
		private static Body body;

		public static final String LEVEL_TYPE_WALL = "wall";

		public static void addEntity(final Activity pParent, Scene pScene, int pX,
				int pY, int pWidth, int pHeight, String pType,
				HashMap<String, String> properties, VertexBufferObjectManager vbom) {
			// Only the "wall" type is handled; every other type passes through with no effect.
			if (pType.equals(LEVEL_TYPE_WALL)) {
				addWall(pParent, pScene, pX, pY, pWidth, pHeight, properties, vbom);
				Log.i("LOG","Adding wall");
			}

		}

		private static void addWall(final Activity pParent, final Scene pScene, final int pX, final int pY,
				final int pWidth, final int pHeight,
				final HashMap<String, String> properties, VertexBufferObjectManager vbom) {

			// The rectangle exists only to give the body its size, position and angle; it is
			// hidden and never attached to the scene.
			IAreaShape wall = new Rectangle(pX, pY, pWidth, pHeight, vbom);
			wall.setVisible(false);

			// The rotation is set before the body is created, so the body is built from the
			// rotated rectangle.
			if (properties.containsKey("rotate")) {
				wall.setRotation(Float.parseFloat(properties.get("rotate")));
			}
			// Any object that has a "sliding" key gets the zero-friction ice fixture, whatever the
			// key's value.
			if (properties.containsKey("sliding")) {				
				body = PhysicsFactory.createBoxBody(mPhysicsWorld, wall,
						BodyType.StaticBody, ICE_FIXTURE_DEF);
				body.setUserData("wall");

			} else {

				body = PhysicsFactory.createBoxBody(mPhysicsWorld, wall,
						BodyType.StaticBody, WALL_FIXTURE_DEF);
				body.setUserData("wall");

			}
			
		}
	}
	
	/**
	 * Every caller passes deg in radians. Each line runs from a rotated anchor offset to a shared
	 * nock point distance pixels back along the bow's axis.
	 */
	public void setBowStringPositions(float xStartPos, float yStartPos, float distance, float deg, float x1Inc, float y1Inc, float x2Inc, float y2Inc)
	{
					bowString1.setPosition(
							xStartPos + (float)Math.cos(deg)
									* x1Inc
									- (float)Math.sin(deg)
									* y1Inc,
							yStartPos  + (float)Math.sin(deg)
									* x1Inc
									+ (float)Math.cos(deg)
									* y1Inc,
							xStartPos + (float)Math.cos(deg)
									* 0
									- (float)Math.sin(deg)
									* distance,
							yStartPos + (float)Math.cos(deg)
									* distance
									+ (float)Math.sin(deg)
									* 0);
					bowString2.setPosition(
							xStartPos + (float)Math.cos(deg)
									* x2Inc
									- (float)Math.sin(deg)
									* y2Inc,
							yStartPos + (float)Math.sin(deg)
									* x2Inc
									+ (float)Math.cos(deg)
									* y2Inc,
							xStartPos + (float)Math
									.cos(deg)
									* 0
									- (float)Math.sin(deg)
									* distance,
							yStartPos + (float)Math.cos(deg)
									* distance
									+ (float)Math.sin(deg)
									* 0);		
	}
	
	/**
	 * Returns the projectile to the launcher after a miss, a stuck stop, a chomp, the early-reset
	 * button or the end of the intro. It restores the zoom saved at launch, recentres the camera,
	 * drops any hook joint and parks the inactive body.
	 */
	private void resetConstitution()
	{
		// The zoom saved at the last release is restored; lastZoom starts at 1, so a reset before
		// any launch restores zoom 1.
		mZoomCamera.setZoomFactor(lastZoom);
		mZoomCamera
		.setCenter(
				(originalXbowOffset.x / lastZoom)
						+ originalCameraCenter.x
						- originalXbowOffset.x + manualScrollOffset.x,
				-(originalXbowOffset.y / lastZoom)
						+ originalCameraCenter.y + manualScrollOffset.y);
		
		// Zeroing the velocity stops leftover motion carrying into the next shot.
		constitutionBodyCollide
		.setLinearVelocity(0,0);	
		
		// As in the launcher's down handler, the joint is removed on the update thread, and
		// hookIndex is cleared only after the release runs.
		if (hookIndex != -1
				&& hookSprites.get(hookIndex).joint != null) {
			if (hookButtonAttached) {
				hookButtonAttached = false;
				mHud.detachChild(hookButton);
				mHud.unregisterTouchArea(hookButton);
			}
			
			final Joint joint = hookSprites.get(hookIndex).joint;
			runOnUpdateThread(new Runnable() {
				
				@Override
				public void run() {
					mPhysicsWorld.destroyJoint(joint);
					Log.i("LOG","RELEASE");
					hookSprites.get(hookIndex).resetJoint();
					hookIndex = -1;

				}
			});
			
			}
		
		// The body is teleported on the update thread to the launcher's top-left shifted up and
		// left by half the launcher size, in metres, keeping the projectile's current angle.
		runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				
				constitutionBodyCollide.setTransform((xbow.getX() - xbow.getWidth() / 2) / PIXEL_TO_METER_RATIO_DEFAULT, (xbow.getY() 
	        			- xbow.getHeight() / 2) / PIXEL_TO_METER_RATIO_DEFAULT ,(float) Math.toRadians(constitution.getRotation()));
				Log.i("", "RUNNN");
			}
		});
		
		// With its connector removed, the sprite no longer follows the body, so the position set
		// below stays on screen.
		constitution.registeredWithPhysicsEngine = false;
		constitution.flyingThroughTheAir = false;
		mPhysicsWorld
				.unregisterPhysicsConnector(mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(
								constitution));

	
		// This is the launch placement formula with a pull of 1 px. Example: with the launcher at
		// angle 0 this gives (bow centre x - w/2, bow centre y - h/2 + 1), so the projectile sits
		// centred on the bow.
		constitution
				.setPosition(
						xbow.getX()
						+ (xbow.getWidth() / 2.0f)
						+ (-constitution.getWidth() / 2.0f)
						* (float) Math
								.cos(Math.toRadians(xbow.getRotation()))
								- ((float) Math.sin(Math.toRadians(xbow.getRotation())) ),
						xbow.getY()
						+ (xbow.getHeight() / 2.0f)
						+ (-constitution.getWidth() / 2.0f)
								* (float) Math
										.sin(Math.toRadians(xbow.getRotation()))
										+ (-constitution.getHeight() / 2.0f)
								* (float) Math
										.cos(Math.toRadians(xbow.getRotation()))
								+ ((float) Math.cos(Math.toRadians(xbow.getRotation()))));
		constitution.setRotation(xbow.getRotation());
		
		// The body stays inactive until the next release turns it on.
		constitutionBodyCollide.setActive(false);
	}

	/*
	 * Box body spanning the sign's full width but only 80% of its height.
	 */
	private Body createSignBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pShape,
			final BodyType pBodyType, final FixtureDef pFixtureDef)
	{
		// Half-extents are in metres: a 64 by 100 px sign gives halfWidth 1.0 and halfHeight 1.25,
		// a box 64 px wide and 80 px tall around the shape's centre.
		final float halfWidth = pShape.getWidthScaled() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT;
		final float halfHeight = pShape.getHeightScaled() * 0.4f / PIXEL_TO_METER_RATIO_DEFAULT;

		final float top = -halfHeight;
		final float bottom = halfHeight;

		// Corners are listed in a consistent order around the box; Box2D polygons need ordered
		// vertices.
		final Vector2[] vertices = {
				new Vector2(-halfWidth, top),
				new Vector2(halfWidth, top),
				new Vector2(halfWidth, bottom),
				new Vector2(-halfWidth, bottom)
		};

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pShape, vertices, pBodyType, pFixtureDef);
	}
	
	/**
	 * The per-frame game driver. During the intro it steps the camera through the waypoints and
	 * moves the mouth. After the intro it handles candidate hits, the win, flight tracking and
	 * each hazard type.
	 */
	class GameLogic implements IUpdateHandler {
		@Override
		public void onUpdate(float pSecondsElapsed) {

			// lockCameraScrolling also tells scroll, pinch and the contact listener that the intro
			// is running.
			if (lockCameraScrolling) {
				if (beginningCameraDestination.size() > 0) {
					// A waypoint counts as reached only when the camera centre equals it exactly;
					// the next waypoint becomes the target, and reaching the last just empties the
					// list.
					if (mZoomCamera.getCenterX() == beginningCameraDestination.get(0).x && mZoomCamera.getCenterY() == beginningCameraDestination.get(0).y)
				{
					if (beginningCameraDestination.size() > 1)
					{
						beginningCameraDestination.remove(0);
						mZoomCamera
								.setCenter(beginningCameraDestination.get(0).x,
										beginningCameraDestination.get(0).y);

					} else {
						beginningCameraDestination.remove(0);
					}
					}
					// The mouth moves only on frames shorter than half a second, so a long stall
					// does not produce one big jump.
					if (pSecondsElapsed < 0.5f)
						georgeMouth.updateMovement(pSecondsElapsed);

				} else {

					// With the waypoints used up, the dialog is removed, input is unlocked, the
					// camera limit is raised to 750 px/s, and the projectile is reset onto the
					// launcher.
					mHud.detachChild(dialogBackground);
					mHud.detachChild(georgeMouth);
					mHud.detachChild(quoteText);
					lockCameraScrolling = false;
					mZoomCamera.setMaxVelocity(750, 750);
					resetConstitution();
				}

			} else {

				// Candidate hits use sprite overlap because the collision masks keep Box2D from
				// reporting them. The else-if removes at most one candidate per frame; each
				// removal destroys the body and nulls the field.
				if (constitution.collidesWith(romneySprite)) {
					mSoundBell.play();
					mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(romneySprite));
					mPhysicsWorld.destroyBody(((Body) romneySprite.getUserData()));
					mScene.detachChild(romneySprite);

					romneySprite = null;
				} else if (constitution
						.collidesWith(obamaSprite)) {
					mSoundBell.play();
					mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager()
							.findPhysicsConnectorByShape(obamaSprite));
					mPhysicsWorld.destroyBody(((Body) obamaSprite.getUserData()));
					mScene.detachChild(obamaSprite);
					obamaSprite = null;
				}

				// Both fields are null only after both candidates have been hit.
				if (romneySprite == null && obamaSprite == null) {
					// Both candidates hit: store the high score and show the level complete menu
					DatabaseClass info = new DatabaseClass(AngryConstitutionActivity.this);
					info.openDatabase();
					HighScore hs = info.getDataFromGame(levelNumber);
					if (hs == null) {
						info.createEntryForHighScore(new HighScore(
								levelNumber, numberOfConstitutions));
					} else {
						if (hs.score > numberOfConstitutions) {
							info.createEntryForHighScore(new HighScore(
									levelNumber, numberOfConstitutions));

						}
					}
					info.closeDatabase();

					Text txt;
					// A one-launch win gets its own message; any other count uses the plural text.
					if (numberOfConstitutions == 1) {
						txt = new Text(0, 100, mFont, "You used "
								+ Integer.toString(numberOfConstitutions)
								+ " constitution! OMG!",
								vbom);

					} else {
						txt = new Text(0, 100, mFont, "You used "
								+ Integer.toString(numberOfConstitutions)
								+ " constitutions.",
								vbom);

					}
					mSoundApplause.play();

					mMenuScene.attachChild(txt);

					// The arguments are modal draw (false), modal update (true) and modal touch
					// (true). The level stays visible, its update handlers, including this one,
					// stop running, and only the menu gets touches.
					mScene.setChildScene(mMenuScene, false, true, true);

				}

				// A projectile whose position equals last frame's is treated as stopped: it plays
				// a sound and resets, and return skips the hazard updates for this frame.
				if (constitution.flyingThroughTheAir) {
					if (constitution.getX() == constitution.previousPosition.x
							&& constitution.getY() == constitution.previousPosition.y) {
						mSoundZoom.play();

						resetConstitution();
						return;
					} else {

						Vector2 conVect = new Vector2(constitution.getX(),
								constitution.getY());
						Vector2 xBowVect = new Vector2(xbow.getX(),
								xbow.getY());

						constitution.previousPosition = conVect;

						// The distance is measured between the top-left corners of the projectile
						// and the launcher.
						float distance = conVect.dst(xBowVect);

						/*
						 * Zoom the camera out as the constitution travels
						 * further from the crossbow; once it is far out of
						 * range, count it as a miss and reset it.
						 */
						if (distance > 400 && mZoomCamera.getZoomFactor() > 0.5f) {
								// The tiers step the zoom out to 0.5, 0.33 and 0.25 as the
								// distance passes 400, 800 and 1200, each tier firing only once
								// its target is lower than the current zoom. Example: at 900 px
								// with zoom already 0.5, the first test fails and the second sets
								// 0.33. A miss is taken only beyond 2500 px and after every
								// earlier branch has failed.
								mZoomCamera.setZoomFactor(0.50f);
								float zoomFactor = mZoomCamera.getZoomFactor();
								mZoomCamera
										.setCenter(
												(originalXbowOffset.x / zoomFactor)
														+ originalCameraCenter.x
														- originalXbowOffset.x + manualScrollOffset.x,
												-(originalXbowOffset.y / zoomFactor)
														+ originalCameraCenter.y + manualScrollOffset.y);
						} else if (distance > 800 && mZoomCamera.getZoomFactor() > 0.34f) {
								mZoomCamera.setZoomFactor(0.33f);
								float zoomFactor = mZoomCamera.getZoomFactor();
								mZoomCamera
										.setCenter(
												(originalXbowOffset.x / zoomFactor)
														+ originalCameraCenter.x
														- originalXbowOffset.x + manualScrollOffset.x,
												-(originalXbowOffset.y / zoomFactor)
														+ originalCameraCenter.y + manualScrollOffset.y);
						} else if (distance > 1200 && mZoomCamera.getZoomFactor() > 0.25f) {
								mZoomCamera.setZoomFactor(0.25f);
								float zoomFactor = mZoomCamera.getZoomFactor();
								mZoomCamera
										.setCenter(
												(originalXbowOffset.x / zoomFactor)
														+ originalCameraCenter.x
														- originalXbowOffset.x + manualScrollOffset.x,
												-(originalXbowOffset.y / zoomFactor)
														+ originalCameraCenter.y + manualScrollOffset.y);
						} else if (distance > 2500){
							
							// The miss plays a sound and returns the projectile to the launcher.
							mSoundMiss.play();

						 resetConstitution();

						}

					}
				}
				// Each hazard type is updated every frame after the intro, in this order.
				updateProtesters(pSecondsElapsed);
				updateRobberBarons(pSecondsElapsed);
				updateBlowHards(pSecondsElapsed);
				updateChompingHeads(pSecondsElapsed);
				updateHooks(pSecondsElapsed);
			}
		}

		@Override
		public void reset() {

		}
		
		/**
		 * RobberBaron.updateMovement moves each baron. On overlap, 50 m/s is added to the
		 * projectile along the line from the baron's body to the projectile's body, and again on
		 * each later frame of overlap.
		 */
		private void updateRobberBarons(float pSecondElapsed)
		{
			for(int i = 0; i < robberBaronSprites.size(); i++)
			{
				robberBaronSprites.get(i).updateMovement(pSecondElapsed);
				
				if (robberBaronSprites.get(i).sprite.collidesWith(constitution))
				{
					// Both positions are read from bodies, so the push direction is computed in
					// metres; nor() makes it unit length, so the 50 sets the speed added.
					final Vector2 dir = constitutionBodyCollide.getPosition().sub(((Body) robberBaronSprites.get(i).sprite.getUserData()).getPosition()).nor();
					constitutionBodyCollide
					.setLinearVelocity(constitutionBodyCollide.getLinearVelocity().x + dir.x * 50, constitutionBodyCollide.getLinearVelocity().y + dir.y * 50);
					
					mSoundSpring.play();								
					Log.i("LOG", "COLLIDES");

				}
			}
		}
		
		/**
		 * Each protester's offset moves by SPEED per second toward a turning point at plus or
		 * minus UPDOWNDISTANCE. Protester.setSignPosition then places the sign sprite from the
		 * lower body's angle.
		 */
		private void updateProtesters(float pSecondsElapsed)
		{
			for(int i = 0; i < protesterSprites.size(); i++)
			{
				// The direction flips only after the offset passes the limit, so it can overshoot
				// by up to one frame's movement.
				if (protesterSprites.get(i).movingUp)
				{
					protesterSprites.get(i).currentOffset+= protesterSprites.get(i).SPEED * pSecondsElapsed;
					if (((protesterSprites.get(i)).currentOffset) > protesterSprites.get(i).UPDOWNDISTANCE)
					{
						protesterSprites.get(i).movingUp = false;
					}
				} else
				{
					protesterSprites.get(i).currentOffset-= protesterSprites.get(i).SPEED * pSecondsElapsed;
					if (((protesterSprites.get(i)).currentOffset) < -protesterSprites.get(i).UPDOWNDISTANCE)
					{
						protesterSprites.get(i).movingUp = true;
					}
				}
				protesterSprites.get(i).setSignPosition(((Body)protesterSprites.get(i).protesterLower.getUserData()).getAngle());
				
				// The static sign body follows its sprite. The sprite turns about its top-left, so
				// the body centre is the top-left plus the half-size rotated by the angle. At
				// angle 0 that is (x + w/2, y + h/2) in pixels, divided by 32 for metres.
				float radAngle = (float) Math.toRadians(protesterSprites.get(i).protesterSign.getRotation());
				((Body)protesterSprites.get(i).protesterSign.getUserData()).setTransform((protesterSprites.get(i).protesterSign.getX() + (protesterSignTextureRegion.getWidth()  / 2) * (float)Math.cos(radAngle) - (protesterSignTextureRegion.getHeight()  / 2) * (float)Math.sin(radAngle)) / PIXEL_TO_METER_RATIO_DEFAULT, (protesterSprites.get(i).protesterSign.getY() +(protesterSignTextureRegion.getWidth() / 2) * (float)Math.sin(radAngle) + (protesterSignTextureRegion.getHeight()  / 2) * (float)Math.cos(radAngle)) / PIXEL_TO_METER_RATIO_DEFAULT, radAngle);
			}
		}
		
		/**
		 * Chomping heads oscillate like protesters; setSignPosition places the mouth from the
		 * head's angle and the mouth body is teleported the same way.
		 */
		private void updateChompingHeads(float pSecondsElapsed)
		{
			for(int i = 0; i < chompingHeadSprites.size(); i++)
			{
				if (chompingHeadSprites.get(i).movingUp)
				{
					chompingHeadSprites.get(i).currentOffset+= chompingHeadSprites.get(i).SPEED * pSecondsElapsed;
					if (((chompingHeadSprites.get(i)).currentOffset) > chompingHeadSprites.get(i).UPDOWNDISTANCE)
					{
						chompingHeadSprites.get(i).movingUp = false;
					}
				} else
				{
					chompingHeadSprites.get(i).currentOffset-= chompingHeadSprites.get(i).SPEED * pSecondsElapsed;
					if (((chompingHeadSprites.get(i)).currentOffset) < -chompingHeadSprites.get(i).UPDOWNDISTANCE)
					{
						chompingHeadSprites.get(i).movingUp = true;
					}
				}
				chompingHeadSprites.get(i).setSignPosition(((Body)chompingHeadSprites.get(i).head.getUserData()).getAngle());
				
				float radAngle = (float) Math.toRadians(chompingHeadSprites.get(i).mouth.getRotation());
				((Body)chompingHeadSprites.get(i).mouth.getUserData()).setTransform((chompingHeadSprites.get(i).mouth.getX() + (chompingMouthTextureRegion.getWidth()  / 2) * (float)Math.cos(radAngle) - (chompingMouthTextureRegion.getHeight()  / 2) * (float)Math.sin(radAngle)) / PIXEL_TO_METER_RATIO_DEFAULT, (chompingHeadSprites.get(i).mouth.getY() +(chompingMouthTextureRegion.getWidth() / 2) * (float)Math.sin(radAngle) + (chompingMouthTextureRegion.getHeight()  / 2) * (float)Math.cos(radAngle)) / PIXEL_TO_METER_RATIO_DEFAULT, radAngle);
				
				// The mouth can only hit a projectile in flight; one on the launcher is ignored.
				if (constitution.flyingThroughTheAir && chompingHeadSprites.get(i).mouth.collidesWith(constitution))
				{
					mSoundShred.play();	
					resetConstitution();						
					Log.i("LOG", "COLLIDES");

				}
			}
		}
		
		/**
		 * Each blowhard's reach point is 40 px from its centre along its blow direction. A
		 * projectile centre within 150 px of it gets 60/distance added to its velocity along that
		 * direction each frame: 30 px adds 2 m/s, 120 px adds 0.5.
		 */
		private void updateBlowHards(float pSecondElapsed)
		{

			float conX = constitution.getX() + constitution.getWidth() / 2; 
			float conY = constitution.getY() + constitution.getHeight() / 2; 
			final Vector2 con = new Vector2(conX, conY); 

			
			for(int i = 0; i < blowHardSprites.size(); i++)
			{
				float spriteX = blowHardSprites.get(i).sprite.getX() + blowHardTextureRegion.getWidth(0) / 2 + blowHardSprites.get(i).directionX * 40; 
				float spriteY = blowHardSprites.get(i).sprite.getY() + blowHardTextureRegion.getHeight(0) / 2 + blowHardSprites.get(i).directionY * 40; 

				final Vector2 sprite = new Vector2(spriteX, spriteY);
				
				float distance = sprite.dst(con);
				
				if (distance < 150)
				{
					Log.i("LOG","COLLIDING");
					final Vector2 dir = (con.sub(sprite)).nor();
					constitutionBodyCollide
					.setLinearVelocity(constitutionBodyCollide.getLinearVelocity().x + blowHardSprites.get(i).directionX * (60 / distance), constitutionBodyCollide.getLinearVelocity().y + blowHardSprites.get(i).directionY * (60 / distance));
				
					// The wind sound plays once per entry into range; playedSound is cleared when
					// the projectile leaves, so the next entry plays it again.
					if (!blowHardSprites.get(i).playedSound)
					{
						mSoundWind.play();	
						blowHardSprites.get(i).playedSound = true;
					}
				} else
				{
					blowHardSprites.get(i).playedSound = false;

				}
			}
		}
		
		/**
		 * The closest hook centre within 200 px of the projectile centre becomes the grab target,
		 * and the HUD button is shown or hidden to match.
		 */
		private void updateHooks(float pSecondElapsed)
		{

			int closestIndex = -1;
			// Starting at the 200 px range makes hooks farther away never selectable; with <=
			// below, a later hook at an equal distance wins.
			float closestDistance = 200;
			
			float conX = constitution.getX() + constitution.getWidth() / 2; 
			float conY = constitution.getY() + constitution.getHeight() / 2; 
			final Vector2 con = new Vector2(conX, conY); 

			
			for(int i = 0; i < hookSprites.size(); i++)
			{
				float spriteX = hookSprites.get(i).getX() + hookTextureRegion.getWidth() / 2; 
				float spriteY = hookSprites.get(i).getY() + hookTextureRegion.getHeight() / 2; 

				final Vector2 sprite = new Vector2(spriteX, spriteY);
				
				float distance = sprite.dst(con);
				
				if (distance <= closestDistance)
				{
					closestIndex = i;
					closestDistance = distance;
				}
			}

			// With no hook in range, the button is removed and hookIndex cleared. When a hook
			// comes into range and no button is showing, the button is added for it. While the
			// button is already showing, the target only moves to a nearer hook.
			if (closestIndex == -1 && hookButtonAttached)
			{
				hookButtonAttached = false;
				mHud.detachChild(hookButton);
				mHud.unregisterTouchArea(hookButton);
				hookIndex = -1;

				
		
			} else if (!hookButtonAttached)
			{
				// A frame with no button and no hook in range changes nothing.
				if (closestIndex != -1)
				{
					hookButtonAttached = true;
					hookIndex = closestIndex;
			
					mHud.attachChild(hookButton);
					mHud.registerTouchArea(hookButton);
				}
			} else  if (closestIndex != -1 & closestIndex != hookIndex)
			{
				// Only the index changes here; the button is already on the HUD.
				hookIndex = closestIndex;

			} 
		}

	}

	/**
	 * The layout holds both the game's render surface and any ad view; the surface ID must exist
	 * in that layout.
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.adlayout;
	}

	/**
	 * Runs before onCreateResources and onCreateScene, which rely on the camera, bounds and centre
	 * set here.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The smooth camera moves at most 250 px/s on each axis and changes zoom by 0.7 per
		// second; the launcher and intro code raise the speed to 750 px/s.
		this.mZoomCamera = new SmoothCamera(0, 0,
				CAMERA_WIDTH, CAMERA_HEIGHT, 250, 250, 0.7f);
		
		// Scroll bounds in scene pixels; onScroll multiplies them by the current zoom.
		minX = -50;
		minY = -400;
		maxX = 3000;
		maxY = 1800;
		final Engine engine = new Engine(new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mZoomCamera));

		// Half the camera size, so the first recentring at zoom 1 matches the default view centre.
		this.originalCameraCenter = new Vector2(360, 240);
		// Without multitouch the warning shows but setNeedsMultiTouch is still requested below;
		// onCreateScene skips the pinch detector on such devices.
		if (MultiTouch.isSupported(this)) {
			engine.setTouchController(new MultiTouchController());
		} else {
			Toast.makeText(
					this,
					"Sorry your device does NOT support MultiTouch!\n\n(No PinchZoom is possible!)",
					Toast.LENGTH_LONG).show();
		}
		engine.getEngineOptions().getAudioOptions().setNeedsMusic(true);
		engine.getEngineOptions().getAudioOptions().setNeedsSound(true);
		engine.getEngineOptions().getTouchOptions().setNeedsMultiTouch(true);

		return engine.getEngineOptions();
	}

	@Override
	public synchronized void onGameCreated() {
		super.onGameCreated();
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
	}
	
	/**
	 * Set from the intent extras; selects the map, quote and art band, and is the key for stored
	 * high scores.
	 */
	private int levelNumber;
	private int numberOfLevels;

	/**
	 * The real bounds are assigned in onCreateEngineOptions.
	 */
	private float minX = 0;
	private float minY = 0;
	private float maxX = 0;
	private float maxY = 0;
	/**
	 * True from onCreateScene until the intro ends; it blocks scrolling, pinch zoom and the
	 * collision thud.
	 */
	private boolean lockCameraScrolling = false;
	/**
	 * Intro camera targets, visited in order from index 0 and removed as each is reached.
	 */
	private ArrayList<Vector2> beginningCameraDestination = new ArrayList<Vector2>();
	/**
	 * Incremented per launcher grab and shown in the HUD; this number is saved and submitted as
	 * the score.
	 */
	private int numberOfConstitutions = 0;
	/**
	 * Set when a release did not pull far enough; it lets the next grab skip the count increment.
	 */
	private boolean didNotLaunch = false;
	
	/**
	 * Shared hook state: updateHooks sets them, the hook button reads them, and the launcher and
	 * resetConstitution clear them; -1 means no hook is selected.
	 */
	boolean hookButtonAttached = false;
	int hookIndex = -1;
	
	/**
	 * Called on a worker thread from launchDialogue, since the HTTP post blocks. Any toast is
	 * posted to the UI thread.
	 */
	public void shareChannel(String userName) 
	{
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// Installation.id supplies the device identifier sent with the name.
		String device_id = Installation.id(AngryConstitutionActivity.this);
		
		Log.i("log_tag",device_id);
		Log.i("log_tag",userName);

		// The four form fields are username, device_id, levelNumber and the launch count as score,
		// URL-encoded in the post body.
		nameValuePairs.add(new BasicNameValuePair("username",userName));
		nameValuePairs.add(new BasicNameValuePair("device_id",device_id));
		nameValuePairs.add(new BasicNameValuePair("levelNumber",Integer.toString(levelNumber)));
		nameValuePairs.add(new BasicNameValuePair("score",Integer.toString(numberOfConstitutions)));

		 /*Connecting to database */
		InputStream is = null;
		try
	    {
	            HttpClient httpclient = new DefaultHttpClient();
	            HttpPost httppost = new HttpPost("http://highscores.example/phpscript/insertHighScore.php");
	            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	            HttpResponse response = httpclient.execute(httppost);
	            HttpEntity entity = response.getEntity();
	            is = entity.getContent();
	    }
	    catch(Exception e)
	    {
	            Log.e("log_tag", "Error in http connection "+e.toString());
	            // A failed request shows a connection toast; the response stream stays null.
	            runOnUiThread(new Runnable() {
	            	public void run() {
	            		Toast.makeText(AngryConstitutionActivity.this, "Internet connection limited or unavailable.", Toast.LENGTH_SHORT).show();
	            	}
	            });

	    }
		
		 /*Convert response to string */
		 try
	    {
	            // The response is read line by line as ISO-8859-1 with an 8-character buffer and
	            // shown in full as a long toast.
	            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
	            StringBuilder sb = new StringBuilder();
	            String line = null;
	            while ((line = reader.readLine()) != null)
	            {
	                    sb.append(line + "\n");
	            }
	            if (!is.equals(null))
	            is.close();
	            final String result=sb.toString();
	            runOnUiThread(new Runnable() {
	            	public void run() {
	            		Toast.makeText(AngryConstitutionActivity.this, result, Toast.LENGTH_LONG).show();
	            	}
	            });
	            
	    }
	    catch(Exception e)
	    {
	            Log.e("log_tag", "Error converting result "+e.toString());
	    }
	    finally
	    {
	            try { if (is != null) is.close(); } catch (IOException e) {}
	    }
	}
	
	/**
	 * Must run on the UI thread; onMenuItemClicked posts it there.
	 */
	public void launchDialogue()
	{
		// The text field is the dialog's content, read when Share is pressed.
		final EditText input = new EditText(AngryConstitutionActivity.this);

		AlertDialog alert = new AlertDialog.Builder(this)
		.setTitle("Submit Your Score!!")
		.setMessage("Enter a name")
		.setView(input)
		.setPositiveButton("Share", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int whichButton) {

		        Editable value = input.getText(); 
		        // An empty name only shows a toast; any other name starts a background submit.
		        if (value.toString().length() != 0)
		        {
					final String userName = input.getText().toString();
					// The post blocks, so it runs off the UI thread.
					new Thread(new Runnable() {
						public void run() {
							shareChannel(userName);
						}
					}).start();
		        } else
		        {
		        	Toast.makeText(AngryConstitutionActivity.this, "Please enter a name.", Toast.LENGTH_SHORT).show();
		        }
		      }
		    }).setNegativeButton("Cancel",
		              new DialogInterface.OnClickListener() {
		                 // Cancel closes the dialog without submitting.
		                 public void onClick(DialogInterface dialog, int whichButton) {
		                 }
		              })
		              .create();
		              alert.show();
	}
	
	/**
	 * Breaks a string into lines of at least maxCharPerLine characters by turning spaces into
	 * newlines.
	 */
	private String addNewLineAfterNumberOfCharacters(final String s , int maxCharPerLine)
	{
		int i =0;  
	    StringBuilder sb = new StringBuilder(s);
	    // Each search starts maxCharPerLine characters past the last break, and the loop ends when
	    // no later space exists.
	    while (i!=-1)
	    {
	        // Example with a limit of 30: the search starts at 30, so a first space at 35 becomes
	        // a newline and the next search starts at 65; the first line is therefore 35
	        // characters long.
	        i = sb.indexOf(" ",i+maxCharPerLine);  // looking for "space" in the query or sentence
	        if (i!=-1)
	        {
	            // The newline replaces the space one-for-one, so the string length and the indices
	            // of later text are unchanged.
	            sb.replace(i, i+1, "\n");
	        }
	    }
	    return sb.toString();
	}

}
