/*
 * Runs an AndEngine activity that shows a sideways-scrolling row of menu tiles above a fixed
 * overlay of six bouncing, physics-driven sprites. onCreateResources loads the tile images into
 * columns in item order, and onCreateScene turns them into touchable sprites, builds invisible
 * walls, fills the HUD and registers GameLogic. Each touch passes through onSceneTouchEvent to the
 * click and scroll detectors. A touched tile writes its 1-based item number into iItemClicked,
 * onClick passes that number to loadLevel, and the end of the touch clears it to -1. Scrolling
 * moves the camera, while the arrows and the overlay backdrop are moved along with it by hand.
 */
package com.evnezo.angryconstitution;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.EntityBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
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
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Serves as its own listener for scene touches, scrolls and clicks; the detectors built in
 * onCreateScene call back into this instance.
 */
public class WorldSelectMenu extends SimpleBaseGameActivity implements
		ScrollDetector.IScrollDetectorListener, IOnSceneTouchListener, ClickDetector.IClickDetectorListener {

	/**
	 * Sets both the camera size and the box formed by the physics walls, so changing it moves the
	 * walls too.
	 */
	protected static int CAMERA_WIDTH = 720;
	protected static int CAMERA_HEIGHT = 480;
	protected static int FONT_SIZE = 24;
	/**
	 * Sets the x of the first tile and is also part of the gap between tiles.
	 */
	protected static int PADDING = 200;
	/**
	 * Sets the y at which every menu tile is placed.
	 */
	protected static int PADDINGTOP = 175;
	/**
	 * Sets how many tiles are loaded, and also fixes which item numbers count as special:
	 * MENUITEMS and the three numbers just below it.
	 */
	protected static int MENUITEMS = 7;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	/**
	 * Holds all the overlay sprite images in one 512x1024 atlas; the regions below are stacked at
	 * fixed offsets, which must change with the image sizes so the regions don't overlap.
	 */
	private BitmapTextureAtlas mObstacleSpriteTextures;

	private ITextureRegion protesterSignTextureRegion;
	private ITiledTextureRegion protesterTextureRegion;
	private ITiledTextureRegion robberBaronTextureRegion;
	private ITiledTextureRegion policeTextureRegion;
	private ITextureRegion policeClubTextureRegion;
	private ITiledTextureRegion blowHardTextureRegion;
	private ITextureRegion blowHardSmokeTextureRegion;
	private ITextureRegion chompingHeadTextureRegion;
	private ITextureRegion chompingMouthTextureRegion;
	private ITiledTextureRegion constitutionTextureRegion;

	private BitmapTextureAtlas backgroundTextureAtlas;

	private ITextureRegion mMenuRightTextureRegion;
	private ITextureRegion mMenuLeftTextureRegion;

	private ITextureRegion backgroundTexture;
	private ITextureRegion greenTexture;

	/**
	 * These are read by GameLogic every frame through their user data, so they must be set before
	 * that handler first runs.
	 */
	Sprite protester, robberbaron, police, blowhard, chompinghead;
	AnimatedSprite constitution;

	private Scene mScene;
	private BitmapTextureAtlas mMenuTextureAtlas;
	private Sprite menuleft;
	private Sprite menuright;
	private HUD hud;
	private Sprite greenBack;
	private PhysicsWorld mPhysicsWorld;
	/**
	 * Density 1, elasticity 0.5 and friction 0.5, shared by every moving body in the overlay.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.5f, 0.5f);

	private SurfaceScrollDetector mScrollDetector;

	private BitmapTextureAtlas mFontTexture;
	private Font mFont;

	private ClickDetector mClickDetector;

	/**
	 * mMinX and mMaxX bound mCurrentX, which tracks how far the camera has been scrolled right
	 * from its start.
	 */
	private float mMinX = 0;
	private float mMaxX = 0;
	private float mCurrentX = 0;
	/**
	 * Holds the item number of the tile under the current touch, from 1 to MENUITEMS, or -1 when
	 * none.
	 */
	private int iItemClicked = -1;

	/**
	 * Lists the tile images in item order, so index x belongs to item x + 1.
	 */
	private List<ITextureRegion> columns = new ArrayList<ITextureRegion>();

	/**
	 * Runs before onCreateScene in the SimpleBaseGameActivity lifecycle, so every region used
	 * there is loaded by this point.
	 */
	@Override
	protected void onCreateResources() {

		// The asset paths below are relative to these folders.
		FontFactory.setAssetBasePath("font/");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Start of Font Code
		this.mFontTexture = new BitmapTextureAtlas(this.getTextureManager(),
				256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Font glyphs are drawn in black at FONT_SIZE into the 256x256 atlas made just above.
		this.mFont = FontFactory.createFromAsset(this.getFontManager(),
				this.mFontTexture, this.getAssets(), "Fire Font.ttf",
				FONT_SIZE, true, Color.BLACK);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFonts(this.mFont);

		// End of Font Code

		this.backgroundTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);

		this.backgroundTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.backgroundTextureAtlas, this,
						"introscreen.png", 0, 0);
		// Placed at y 480 in the same atlas, below the first image, so the two regions sit apart.
		this.greenTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.backgroundTextureAtlas, this,
						"introscreen2.png", 0, 480);

		mEngine.getTextureManager().loadTexture(this.backgroundTextureAtlas);

		// Start of Menu Atlas Code

		// Loops through to load the texture for each menu item
		for (int i = 1; i <= MENUITEMS; i++) {

			// Each tile gets its own 256x256 atlas, so one tile image must fit in 256 by 256.
			BitmapTextureAtlas mMenuBitmapTextureAtlas = new BitmapTextureAtlas(
					this.getTextureManager(), 256, 256,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			ITextureRegion mMenuTextureRegion;
			
			// With MENUITEMS at 7, items 7, 4, 5 and 6 get fixed images, and items 1 to 3 load
			// world1.png to world3.png.
			if (i == MENUITEMS) {
				mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(mMenuBitmapTextureAtlas, this,
								"worldstore.png", 0, 0);
			} else if (i == MENUITEMS - 3) {
				mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(mMenuBitmapTextureAtlas, this,
								"worldhighscores.png", 0, 0);
			} else if (i == MENUITEMS - 2) {
				mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(mMenuBitmapTextureAtlas, this,
								"worldtextconst.png", 0, 0);
			} else if (i == MENUITEMS - 1) {
				mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(mMenuBitmapTextureAtlas, this,
								"worldtextamend.png", 0, 0);
			} else {
				mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(mMenuBitmapTextureAtlas, this,
								"world" + i + ".png", 0, 0);
			}

			mEngine.getTextureManager().loadTexture(mMenuBitmapTextureAtlas);
			// The add order is the item order that CreateMenuBoxes and loadLevel depend on.
			columns.add(mMenuTextureRegion);

		}

		this.mMenuTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mMenuLeftTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTextureAtlas, this,
						"arrow_left.png", 0, 0);
		// Sits at x 64 in the shared 128-wide atlas, beside the left arrow.
		this.mMenuRightTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mMenuTextureAtlas, this,
						"arrow_right.png", 64, 0);

		mEngine.getTextureManager().loadTexture(this.mMenuTextureAtlas);

		// End of Menu Atlas Code
		
		// Atlas code for the obstacle sprites

		this.mObstacleSpriteTextures = new BitmapTextureAtlas(
				this.getTextureManager(), 512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.protesterSignTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mObstacleSpriteTextures, this,
						"stopsign.png", 0, 0);

		// Tiled regions are cut into the given columns and rows, here 2 frames in one row.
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
		
		// Sits at x 300, beside the stacked column of the other regions.
		this.constitutionTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mObstacleSpriteTextures, this,
						"angryconstitution.png", 300, 0, 4, 1);

		this.mEngine.getTextureManager().loadTexture(
				this.mObstacleSpriteTextures);

	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.mCamera);
		// Spaces delivered touch events at least 50 ms apart.
		engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(50);

		final Engine engine = new Engine(engineOptions);
		return engine.getEngineOptions();

	}

	@Override
	protected Scene onCreateScene() {
		// Logs the frame rate on each update.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new Scene();
		
		// Positive y points down the screen here, so this gravity pulls bodies toward the ground
		// rectangle.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);


		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();
		// The four 2-pixel strips line the edges of the first screen in world coordinates; the
		// overlay bodies move in the same coordinates, so they stay inside this box.
		final Rectangle ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2, vertexBufferObjectManager);
		final Rectangle roof = new Rectangle(0, 0, CAMERA_WIDTH, 2, vertexBufferObjectManager);
		final Rectangle left = new Rectangle(0, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);
		final Rectangle right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);
		
		// Fully transparent, so the walls only collide and are never seen.
		ground.setAlpha(0);
		roof.setAlpha(0);
		left.setAlpha(0);
		right.setAlpha(0);
		

		// Density 0 suits static walls, which never move.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef); 
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);
		
		this.mScene.attachChild(ground);
		this.mScene.attachChild(roof);
		this.mScene.attachChild(left);
		this.mScene.attachChild(right);

		// Steps the physics each frame as part of the scene's updates.
		this.mScene.registerUpdateHandler(mPhysicsWorld);
		
		// Add a background
		final EntityBackground back = new EntityBackground(0, 0, 0, new Sprite(0, 0,
				backgroundTexture, this.getVertexBufferObjectManager()));
		this.mScene.setBackground(back);

		// greenBack is a scene child, so onScroll moves it with the camera to keep it in view.
		greenBack = new Sprite(0, 0, greenTexture,
				this.getVertexBufferObjectManager());
		mScene.attachChild(greenBack);
		mScrollDetector = new SurfaceScrollDetector(this);
		mClickDetector = new ClickDetector(this);

		this.mScene.setOnSceneTouchListener(this);
		// Keeps the rest of a touch bound to the tile hit on action down, so moving the finger off
		// it keeps the same tile.
		this.mScene.setTouchAreaBindingOnActionDownEnabled(true);
		this.mScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		// Must run after the scene exists and columns is filled, since it attaches to mScene and
		// reads columns.
		CreateMenuBoxes();
		
		buildHudSprites();
		// Reads each sprite's user data as a Body, so it is registered only after buildHudSprites
		// has set it.
		mScene.registerUpdateHandler(new GameLogic());
	
		return this.mScene;
	}
	
	/**
	 * Gives each of six sprites a dynamic box body sized from the sprite and stores the body in
	 * its user data. It then attaches the sprite to the HUD and links sprite and body so the
	 * sprite follows the body's position and rotation. The sprites start at y 400, from x 125 to
	 * 500 in steps of 75.
	 */
	public void buildHudSprites(){
		
		hud = new HUD();
		// Turned off so the HUD draws no backdrop over the scene.
		hud.setBackgroundEnabled(false);
		
		//Protester
		protester = new AnimatedSprite(125, 400, protesterTextureRegion, 
				this.getVertexBufferObjectManager());
		Body bodyprotester = PhysicsFactory.createBoxBody(mPhysicsWorld, protester, BodyType.DynamicBody, FIXTURE_DEF);
		protester.setUserData(bodyprotester);		
		hud.attachChild(protester);			
		
		// The two trues make the sprite copy both the body's position and its rotation each step.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(protester, bodyprotester, true, true)); 
		
		
		//RobberBaron
		robberbaron = new AnimatedSprite(200, 400, robberBaronTextureRegion, 
				this.getVertexBufferObjectManager());
		Body bodyrobberbaron = PhysicsFactory.createBoxBody(mPhysicsWorld, robberbaron, BodyType.DynamicBody, FIXTURE_DEF); 
		robberbaron.setUserData(bodyrobberbaron);
		hud.attachChild(robberbaron);
		
		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(robberbaron, bodyrobberbaron, true, true));
		
		//Police
		police = new AnimatedSprite(275, 400, policeTextureRegion, 
				this.getVertexBufferObjectManager());
		Body bodypolice = PhysicsFactory.createBoxBody(mPhysicsWorld, police, BodyType.DynamicBody, FIXTURE_DEF);
		police.setUserData(bodypolice);		
		hud.attachChild(police);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(police, bodypolice, true, true)); 

		
		//BlowHard
		blowhard = new AnimatedSprite(350, 400, blowHardTextureRegion, 
				this.getVertexBufferObjectManager());
		Body bodyblowhard = PhysicsFactory.createBoxBody(mPhysicsWorld, blowhard, BodyType.DynamicBody, FIXTURE_DEF);
		blowhard.setUserData(bodyblowhard);		
		hud.attachChild(blowhard);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(blowhard, bodyblowhard, true, true));
		
		
		//ChompingHead
		chompinghead = new Sprite(425, 400, chompingHeadTextureRegion, 
				this.getVertexBufferObjectManager());		
		Body bodychompinghead = PhysicsFactory.createBoxBody(mPhysicsWorld, chompinghead, BodyType.DynamicBody, FIXTURE_DEF);
		chompinghead.setUserData(bodychompinghead);		
		hud.attachChild(chompinghead);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(chompinghead, bodychompinghead, true, true));		
		
		//Constitution
		constitution = new AnimatedSprite(500, 400, constitutionTextureRegion, 
				this.getVertexBufferObjectManager());
		Body bodyconstitution = PhysicsFactory.createBoxBody(mPhysicsWorld, constitution, BodyType.DynamicBody, FIXTURE_DEF);
		constitution.setUserData(bodyconstitution);		
		hud.attachChild(constitution);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(constitution, bodyconstitution, true, true));		
		
		
		
				
		// The HUD is drawn in screen space, so these sprites do not move when the menu scrolls.
		mCamera.setHUD(hud);
		
		
		
	}

	

	@Override
	public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) {

		// Every event goes to both detectors, and each decides alone whether the gesture is a
		// click or a scroll.
		this.mClickDetector.onTouchEvent(pSceneTouchEvent);
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);

		// An item stays selected only until the touch on it ends.
		if (pSceneTouchEvent.isActionUp()) {
			iItemClicked = -1;
		}

		// Reports the event as handled.
		return true;
	}

	/**
	 * Lays the tiles out left to right from x PADDING, each one PADDING + 20 plus its own width
	 * after the last. For example, seven tiles 200 wide end with spriteX = 200 + 7 * 420 = 3140,
	 * so mMaxX is 3140 - 720 = 2420. It then adds the arrows, with only the right one shown at
	 * first.
	 */
	private void CreateMenuBoxes() {

		int spriteX = PADDING;
		int spriteY = PADDINGTOP;

		// Create Main Menu
		int iItem = 1;
		for (int x = 0; x < columns.size(); x++) {

			// A final copy is kept because iItem changes after each pass, and the anonymous sprite
			// needs the value from its own pass.
			final int itemToLoad = iItem;
			final Sprite sprite = new Sprite(spriteX, spriteY, columns.get(x),
					this.getVertexBufferObjectManager()) {

				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					iItemClicked = itemToLoad;
					// Returning false lets the same event go on to the scene listener, where the
					// click detector reads iItemClicked.
					return false;

				};
			};

			iItem++;

			mScene.attachChild(sprite);

			mScene.registerTouchArea(sprite);

			// PADDING + 20 is the spacing between menu items
			spriteX += PADDING + 20 + sprite.getWidth();

		}

		// Scroll limit and the left/right arrows
		this.mMaxX = spriteX - CAMERA_WIDTH;

		// Both arrows are centred on the screen height: y = 240 minus half the arrow height.
		this.menuleft = new Sprite(0, CAMERA_HEIGHT / 2
				- this.mMenuLeftTextureRegion.getHeight() / 2,
				this.mMenuLeftTextureRegion, this.getVertexBufferObjectManager());
		this.menuright = new Sprite(
				CAMERA_WIDTH - this.mMenuRightTextureRegion.getWidth(),
				CAMERA_HEIGHT / 2 - this.mMenuRightTextureRegion.getHeight()
						/ 2, this.mMenuRightTextureRegion,
				this.getVertexBufferObjectManager());

		mScene.attachChild(menuright);

		// The camera starts at the left end, so there is nothing to scroll back to yet.
		menuleft.setVisible(false);
		mScene.attachChild(menuleft);

	}

	/**
	 * Maps an item number to what should open: items below MENUITEMS - 2 open OpeningMenu with the
	 * number, the next two open the text screens, and any other value opens a web page.
	 */
	private void loadLevel(final int iLevel) {

		// A tap that hit no tile arrives as -1 and does nothing.
		if (iLevel != -1) {

			// Hands the launch to Android's UI thread, since the click comes from the engine's
			// touch handling.
			this.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// With MENUITEMS at 7 this takes items 1 to 4 and passes the number as
					// worldNumber.
					if (iLevel < MENUITEMS - 2) {
						try {

							Bundle basket = new Bundle();
							// Put whatever you need in the basket
							basket.putInt("worldNumber", iLevel);

							Class ourClass = Class
									.forName("com.evnezo.angryconstitution.OpeningMenu");
							Intent ourIntent = new Intent(WorldSelectMenu.this,
									ourClass);

							// Put the basket on the intent
							ourIntent.putExtras(basket);

							startActivity(ourIntent);
						} catch (ClassNotFoundException e) {

							// If the class can't be found, the trace is printed and nothing opens.
							e.printStackTrace();

						}
					} else if (iLevel == MENUITEMS - 3) {
						try {

							Bundle basket = new Bundle();
							// Put whatever you need in the basket
							basket.putInt("worldNumber", iLevel);

							Class ourClass = Class
									.forName("com.evnezo.angryconstitution.OpeningMenu");
							Intent ourIntent = new Intent(WorldSelectMenu.this,
									ourClass);

							// Put the basket on the intent
							ourIntent.putExtras(basket);

							startActivity(ourIntent);
						} catch (ClassNotFoundException e) {

							e.printStackTrace();

						}
					} else if (iLevel == MENUITEMS - 2) {
						// Item 5 opens TextConstitution with no extras.
						try {
							Class ourClass = Class
									.forName("com.evnezo.angryconstitution.TextConstitution");
							Intent ourIntent = new Intent(
									WorldSelectMenu.this, ourClass);

							startActivity(ourIntent);
						} catch (ClassNotFoundException e) {

							e.printStackTrace();

						}

					} else if (iLevel == MENUITEMS - 1){
						// Item 6 opens TextAmendments with no extras.
						try {
							Class ourClass = Class
									.forName("com.evnezo.angryconstitution.TextAmendments");
							Intent ourIntent = new Intent(
									WorldSelectMenu.this, ourClass);

							startActivity(ourIntent);
						} catch (ClassNotFoundException e) {

							e.printStackTrace();

						}
					}

					else {

						String selectedVal = "http://store.example/";  
				        // Whatever app handles ACTION_VIEW for this address opens it.
				        Intent intent = new Intent(Intent.ACTION_VIEW);  
				        intent.setData(Uri.parse(selectedVal));  
				        startActivity(intent); 
						
						
						
					}

				}
			});
		}
	}

	/**
	 * Fires on a short tap found by mClickDetector.
	 */
	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {

		// Uses the sprite touched during this touch, even if the finger has left it.
		loadLevel(iItemClicked);

	}

	/**
	 * Nothing happens when a scroll starts; all the work is done in onScroll.
	 */
	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

	}

	/**
	 * Moves the camera sideways against the finger and keeps the arrows and greenBack at the
	 * screen edges. A finger dragged 30 pixels left gives pDistanceX of -30, which moves the
	 * camera 30 to the right and adds 30 to mCurrentX.
	 */
	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		float tempX = 0;

		// Uses the camera position before this step moves it, so the arrows change one event late
		// and within 45 pixels of each end.
		if (mCamera.getXMin() <= 45) {
			menuleft.setVisible(false);
		} else {
			menuleft.setVisible(true);
		}

		if (mCamera.getXMin() > mMaxX - 45) {
			menuright.setVisible(false);
		} else {
			menuright.setVisible(true);
		}

		// Drops the whole step if it would leave the range: with mCurrentX at 10 and pDistanceX at
		// 15, the result -5 is rejected, and the camera stays at 10 instead of reaching 0.
		if (mCurrentX - pDistanceX < mMinX || mCurrentX - pDistanceX > mMaxX) {
			return;
		}

		this.mCamera.offsetCenter(-pDistanceX, 0);
		mCurrentX -= pDistanceX;
		tempX = mCamera.getCenterX() - CAMERA_WIDTH / 2;
		tempX = tempX + (tempX / (mMaxX + CAMERA_WIDTH) * CAMERA_WIDTH);

		// The arrows are scene children, so they are put back at the camera's edges on every step.
		menuright.setPosition(mCamera.getCenterX() + CAMERA_WIDTH / 2
				- menuright.getWidth(), menuright.getY());
		menuleft.setPosition(mCamera.getCenterX() - CAMERA_WIDTH / 2,
				menuleft.getY());

		// Keeps the backdrop lined up with the left edge of the view.
		greenBack.setPosition(mCamera.getCenterX() - CAMERA_WIDTH / 2, 0);

		if (mCamera.getXMin() < 0) {
			this.mCamera.offsetCenter(0, 0);
			mCurrentX = 0;
		}

	}

	/**
	 * Nothing happens when a scroll ends.
	 */
	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

	}
	
	/**
	 * Runs each frame on the scene and throws all six overlay bodies upward about every two
	 * seconds. Three go right and three go left, and then gravity and the walls take over.
	 */
	class GameLogic implements IUpdateHandler {
		
		/**
		 * Counts the seconds since the last throw.
		 */
		float count = 0;
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// At 60 frames per second each step adds about 0.0167, so the count passes 2 after
			// about 121 frames.
			count += pSecondsElapsed;
			// Velocity is set, not added, so each kick replaces whatever motion the body had; it
			// only has an effect once buildHudSprites has run.
			if(count > 2){
				((Body)protester.getUserData()).setLinearVelocity(20, -100);
				((Body)robberbaron.getUserData()).setLinearVelocity(-20, -100);
				((Body)police.getUserData()).setLinearVelocity(20, -100);
				((Body)blowhard.getUserData()).setLinearVelocity(-20, -100);
				((Body)chompinghead.getUserData()).setLinearVelocity(20, -100);
				((Body)constitution.getUserData()).setLinearVelocity(-20, -100);
				// Resetting to 0 drops the part over 2, so a count of 2.01 starts again at 0.
				count = 0;
			}
			

			
		}
		
		/**
		 * There is no state to clear besides count, and this leaves count as it is.
		 */
		@Override
		public void reset() {
			
		}
	}

}
