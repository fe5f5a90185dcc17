/*
 * Builds one of two menu screens from an int extra named worldNumber read from the launching
 * Intent. Values 1 to 3 show a fixed grid of 20 level boxes taken from a 60-entry level list; any
 * larger value shows every level as one scrolling column. Tapping a grid box starts the game
 * activity with that level. Tapping a column row opens the high-score activity for that level. A
 * press records the camera's center Y, and a release counts as a tap only if the center has not
 * moved, so dragging the column never opens anything.
 */
package com.evnezo.angryconstitution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.EntityBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The scene is given this activity as both its scene touch listener and its area touch listener,
 * but only at the end of onCreateScene, so these callbacks do nothing before a scene exists.
 */
public class OpeningMenu extends SimpleBaseGameActivity 
	implements IOnSceneTouchListener, IOnAreaTouchListener
{
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * Half of this, 240, is the camera's resting center Y and the lowest center the scroll clamp
	 * allows.
	 */
	private static final int CAMERA_HEIGHT = 480;
	protected static final int MENU_PLAY = 0;
	protected static final int MENU_LEARN = MENU_PLAY + 1;
	private static final int FONT_SIZE = 48;
	/**
	 * Used both as the left margin of the first grid column and as the step between columns, so
	 * the five columns sit at x 110, 220, 330, 440 and 550.
	 */
	private static final int PADDING = 110;
	
	// ===========================================================
	// Fields
	// ===========================================================

	private Scene mScene;
	private Font fireFont;

	private float mTouchX = 0;
	/**
	 * Holds the last raw screen Y of the finger. It is set on press by either listener and moved
	 * forward on every drag event, so each event scrolls only by the distance since the one
	 * before.
	 */
	private float mTouchY = 0;

	private float mTouchOffsetX = 0;
	private float mTouchOffsetY = 0;
	
	/**
	 * Upper clamp for the camera center Y while scrolling, set in onCreateScene once the list is
	 * full: 90 * 60 + 105 - 240 = 5265.
	 */
	private float maxY = 0;

	private int mFaceCount = 0;


	private BitmapTextureAtlas mMenuTexture;
	private ITextureRegion titleTexture, levelboxTextureRegion, highscoreboxTextureRegion, globeTextureRegion;

	private BitmapTextureAtlas backgroundTextureAtlas;
	private ITextureRegion BackgroundTexture;

	Camera camera;

	/**
	 * Filled in onCreateScene with levels 1 to 60 in order, so index i holds level i + 1. The grid
	 * relies on this when it slices twenty entries per world.
	 */
	private ArrayList<CustomMenuItem> menuItemList = new ArrayList<CustomMenuItem>();

	/**
	 * Copied from the Intent in onCreateEngineOptions, which runs before onCreateResources and
	 * onCreateScene, so both can branch on it.
	 */
	int worldNumber = 0;
	
	// Sprite currently shown pressed (scaled down)
	MenuSprite menuSpriteTemp = null;

	private BitmapTextureAtlas mFireFontTexture;
	
	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================
	
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Only a press returns true, which claims the touch for this area; moves and releases
		// return false.
		boolean returnValue = false;
		
		switch(pSceneTouchEvent.getAction())
		{		
			case TouchEvent.ACTION_DOWN:
				// Saves the camera center Y at the moment of the press. ACTION_UP compares against
				// it to tell a tap from a scroll. The initial (0,0) can never match, because the
				// center is never below 240.
				pushPoint = new Vector2(0, camera.getCenterY());
				mTouchY = pSceneTouchEvent.getMotionEvent().getY();
				
				try{
					// A touch area that is not a MenuSprite throws here and is skipped, which
					// leaves menuSpriteTemp pointing at the previous sprite.
					menuSpriteTemp = (MenuSprite)pTouchArea;
					// Shrinks the box as pressed feedback. ACTION_UP below, or the scene listener,
					// sets it back to 1.0.
					menuSpriteTemp.setScale(0.8f);
				} catch (ClassCastException e){};
				
				returnValue = true;
				break;
			case TouchEvent.ACTION_MOVE:
				break;
			case TouchEvent.ACTION_UP:
				try{
					((MenuSprite)pTouchArea).setScale(1.0f);
					Log.i("LOG", "RESCALING");
				}catch(ClassCastException e){Log.i("LOG", "ClassCastException");};
				
				// Only treat as a click if the camera was not scrolled since the press
				if (pushPoint.y == camera.getCenterY())
				{
					try {
					// numberLevels is always the full list size (60), whatever world is shown.
					loadLevel("", ((MenuSprite)pTouchArea).levelNumber, menuItemList.size(), ((MenuSprite)pTouchArea).quote);
					} catch (ClassCastException e){}
					Log.i("LOG", "LEVEL SELECT CLICKED");
				}
				break;
		}
		return returnValue;
	}

	/**
	 * Passes the level number under the key levelNumber. The target class is found by its name
	 * string, so if it cannot be found the exception's stack trace is printed and no screen opens.
	 */
	public void loadHighScores(int levelNumber)
	{
		try{
			Bundle basket = new Bundle();
			basket.putInt("levelNumber", levelNumber);
			
			Class ourClass = Class.forName("com.evnezo.angryconstitution.HighScores");
			Intent ourIntent = new Intent(OpeningMenu.this, ourClass);
			ourIntent.putExtras(basket);
			Log.i("LOG", Integer.toString(levelNumber));
		
			startActivity(ourIntent);
			
		} catch (ClassNotFoundException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Puts levelNumber, numberLevels (from last) and quote into the extras and starts the game
	 * activity, which is also looked up by name. A ClassNotFoundException is only printed, and the
	 * user stays on this menu.
	 */
	public void loadLevel(String levelName, int levelNumber, int last, String quote)
	{
		try{
		Bundle basket = new Bundle();
		basket.putInt("levelNumber", levelNumber);
		basket.putInt("numberLevels", last);
		basket.putString("quote", quote);
		
	
			Class ourClass = Class.forName("com.evnezo.angryconstitution.AngryConstitutionActivity");
			Intent ourIntent = new Intent(OpeningMenu.this, ourClass);
			ourIntent.putExtras(basket);
			
			Log.i("LOG", Integer.toString(levelNumber));
		
			startActivity(ourIntent);
			
		} catch (ClassNotFoundException e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResumeGame()
	{
		super.onResumeGame();

		// Returns the camera to (360, 240), the top of the layout, each time the activity resumes.
		camera.setCenter(CAMERA_WIDTH/2, CAMERA_HEIGHT/2);

		Log.i("LOG", "FINISHED LOADING RESUME");
	}

	/**
	 * Always returns false, so area touches and this listener never block each other through its
	 * return value.
	 */
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent)
	{
		// Only the high-score column scrolls; the grid pages never move the camera.
		if (worldNumber == 4){
			if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				mTouchY = pTouchEvent.getMotionEvent().getY();
			}
			else if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
			{
				// Vertical drag scrolls the high score list
				float mTouchY2 = pTouchEvent.getMotionEvent().getY();
			
				// A finger moving down the screen gives a positive offset and lowers the center,
				// so the content follows the finger. For example, center 240 with the finger going
				// from 250 to 300 gives an offset of 50 and a new center of 190, which the clamp
				// raises back to 240.
				mTouchOffsetY = mTouchY2 - mTouchY;
			
				float newScrollY = camera.getCenterY() - mTouchOffsetY;
			
				// This keeps the center between 240 and maxY (5265 with 60 levels), so the view
				// stops at the first and last rows.
				if(newScrollY > maxY)
				{
					newScrollY = maxY;
				}
				else if(newScrollY < CAMERA_HEIGHT/2)
				{
					newScrollY = CAMERA_HEIGHT/2;
				}
			
				camera.setCenter(CAMERA_WIDTH/2, newScrollY);
				mTouchY = mTouchY2;
				
				// Any drag cancels the pressed look. The row's own release check then sees a moved
				// camera and does not open anything.
				if (menuSpriteTemp != null)
				{
					menuSpriteTemp.setScale(1.0f);
				}
			}
		}
		else
		{
			if (menuSpriteTemp != null)
			{
				// In grid worlds, a release anywhere on the scene restores the last pressed box,
				// including a release that lands off the box.
				if (pTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					menuSpriteTemp.setScale(1.0f);
				}
			}
		}
		return false;
	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// The Intent must carry extras. A missing key reads as 0, which gives the grid loop a
		// negative start index, so callers pass 1 to 4.
		worldNumber = this.getIntent().getExtras().getInt("worldNumber");
		
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Full screen and fixed landscape. The ratio policy keeps the 720 by 480 world at 3:2 on
		// any display.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Touch events are thinned to at most one every 50 ms, so each drag event may cover a
		// larger jump in Y.
		engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(50);

		Log.i("LOG", "FINISHED LOADING ENGINE OPTIONS");

		return engineOptions;
	}

	@Override
	protected void onCreateResources() 
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		//Vector buttons/gfx
		this.mMenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The three regions are stacked in one 512 by 256 atlas at y 0, 76 and 152. Each image
		// must fit in 76 rows (the last in 104) and 512 columns, or the images overlap or overflow
		// the atlas.
		this.levelboxTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture, this, "levelbox.png", 0, 0);
		this.highscoreboxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture, this, "highscorebox.png", 0, 76);
		this.globeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture, this, "globebox.png", 0, 152);

		this.backgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		// The background image must fit in the 1024 by 1024 atlas at its origin.
		this.BackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, this, "worldselect.png", 0, 0);

		// Textures are sent to the texture manager here, before the scene that draws them is
		// created.
		mEngine.getTextureManager().loadTexture(mMenuTexture);
		mEngine.getTextureManager().loadTexture(backgroundTextureAtlas);

		// Set up bitmap textures
		mFireFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Set up font texture
		FontFactory.setAssetBasePath("font/");
		// Fire Font.ttf is loaded at 48 px with antialiasing in black. Its glyphs go into the 256
		// by 256 mFireFontTexture, which is loaded with the font just below.
		fireFont = FontFactory.createFromAsset(this.getFontManager(), mFireFontTexture, this.getAssets(), "Fire Font.ttf", FONT_SIZE, true, Color.BLACK);

		// Load font into managers
		mEngine.getTextureManager().loadTexture(mFireFontTexture);
		this.getFontManager().loadFonts(fireFont);


		Log.i("LOG", "FINISHED LOADING RESOURCES");
	}

	@Override
	protected Scene onCreateScene() 
	{
		Log.i("LOG", "STARTED LOADING CREATE SCENE");
		// Logs the frame rate while the menu runs.
		mEngine.registerUpdateHandler(new FPSLogger());

		mScene = new Scene();
		mScene.setBackground(new EntityBackground(0.0f, 0.0f, 0.0f, new Sprite(0.0f, 0.0f, BackgroundTexture, this.getVertexBufferObjectManager())));


		// Each branch places its title at x = 360 and then shifts it left by half its width to
		// center it; a 300-wide title ends at x = 210. A worldNumber outside 1 to 4 gets no title.
		if (worldNumber == 1)
		{
			Text text = new Text(camera.getWidth() / 2, 25, fireFont, "Bill of Rights: 1 - 4", this.getVertexBufferObjectManager());
			final float width = text.getWidth();
			text.setPosition(text.getX() - width / 2, text.getY());
			mScene.attachChild(text);
		}
		else if (worldNumber == 2)
		{
			Text text = new Text(camera.getWidth() / 2, 25, fireFont, "Bill of Rights: 5 - 10", this.getVertexBufferObjectManager());
			final float width = text.getWidth();
			text.setPosition(text.getX() - width / 2, text.getY());
			mScene.attachChild(text);
		}
		else if (worldNumber == 3)
		{
			Text text = new Text(camera.getWidth() / 2, 25, fireFont, "Amendments: 11 - 27", this.getVertexBufferObjectManager());
			final float width = text.getWidth();
			text.setPosition(text.getX() - width / 2, text.getY());
			mScene.attachChild(text);
		}
		else if (worldNumber == 4)
		{
			Text text = new Text(camera.getWidth() / 2, 25, fireFont, "High Scores", this.getVertexBufferObjectManager());
			final float width = text.getWidth();
			text.setPosition(text.getX() - width / 2, text.getY());
			mScene.attachChild(text);
		}


		
		// Each entry carries a level number, a display label and a quote. The quote reaches the
		// game through loadLevel.
		menuItemList.add(new CustomMenuItem(1,
											"0",
											"Level 1",
											"Oh Noes! O and R forgot their copies of the constitution. Better get them copies quick!"));
		
		
		//FIND A WAY OF AUTOMATING THE CREATION OF CUSTOMMENUITEMS
		menuItemList.add(new CustomMenuItem(2,
				"0",
				"Level 2",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(3,
				"0",
				"Level 3",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(4,
				"0",
				"Level 4",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(5,
				"0",
				"Level 5",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(6,
				"0",
				"Level 6",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(7,
				"0",
				"Level 7",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(8,
				"0",
				"Level 8",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(9,
				"0",
				"Level 9",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(10,
				"0",
				"Level 10",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(11,
				"0",
				"Level 11",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(12,
				"0",
				"Level 12",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(13,
				"0",
				"Level 13",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(14,
				"0",
				"Level 14",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(15,
				"0",
				"Level 15",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(16,
				"0",
				"Level 16",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(17,
				"0",
				"Level 17",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(18,
				"0",
				"Level 18",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(19,
				"0",
				"Level 19",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(20,
				"0",
				"Level 20",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(21,
				"0",
				"Level 21",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(22,
				"0",
				"Level 22",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(23,
				"0",
				"Level 23",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(24,
				"0",
				"Level 24",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(25,
				"0",
				"Level 25",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(26,
				"0",
				"Level 26",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(27,
				"0",
				"Level 27",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(28,
				"0",
				"Level 28",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(29,
				"0",
				"Level 29",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(30,
				"0",
				"Level 30",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(31,
				"0",
				"Level 31",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(32,
				"0",
				"Level 32",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(33,
				"0",
				"Level 33",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(34,
				"0",
				"Level 34",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(35,
				"0",
				"Level 35",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(36,
				"0",
				"Level 36",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(37,
				"0",
				"Level 37",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(38,
				"0",
				"Level 38",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(39,
				"0",
				"Level 39",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(40,
				"0",
				"Level 40",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(41,
				"0",
				"Level 41",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(42,
				"0",
				"Level 42",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(43,
				"0",
				"Level 43",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(44,
				"0",
				"Level 44",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(45,
				"0",
				"Level 45",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(46,
				"0",
				"Level 46",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(47,
				"0",
				"Level 47",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(48,
				"0",
				"Level 48",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(49,
				"0",
				"Level 49",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(50,
				"0",
				"Level 50",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(51,
				"0",
				"Level 51",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(52,
				"0",
				"Level 52",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(53,
				"0",
				"Level 53",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(54,
				"0",
				"Level 54",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(55,
				"0",
				"Level 55",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(56,
				"0",
				"Level 56",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(57,
				"0",
				"Level 57",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(58,
				"0",
				"Level 58",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(59,
				"0",
				"Level 59",
				"First Amendment"));
		
		menuItemList.add(new CustomMenuItem(60,
				"0",
				"Level 60",
		"First Amendment"));

		// Position on the current grid page, from 1 to 20. It supplies both the number drawn on
		// each box and the row breaks.
		int count = 0;

		float currentWidth = PADDING;
		float currentHeight = 105;

		// Vertical step between rows in both layouts.
		float bufferHeight = 90;
		
		// Based on the full list size, so it is also computed for grid worlds, where scrolling is
		// never used.
		maxY = bufferHeight * menuItemList.size() + currentHeight - CAMERA_HEIGHT / 2;

		

		// World 1 takes indices 0 to 19 (levels 1 to 20), world 2 takes 20 to 39, and world 3
		// takes 40 to 59. Each page stops after 20 boxes or at the end of the list. Any value
		// above 3 takes the column branch.
		if (worldNumber <= 3){

			//CREATING INDIVIDUAL LEVEL SELECTS (20 per screen)
			for (int i = 0 + ((worldNumber - 1) * 20); i < menuItemList.size() && count < 20; i++)
			{
				count++;
				float offsetWidth;
	
				// The sprite holds the level number from the list (21 for the first box of world
				// 2) together with its quote. onAreaTouched reads both from it, while the label
				// drawn on the box is count.
				final MenuSprite levelName = new MenuSprite(currentWidth, currentHeight, this.highscoreboxTextureRegion, menuItemList.get(i).levelNumber, menuItemList.get(i).quote, this.getVertexBufferObjectManager());
	
				// Without this registration the scene never routes touches on this box to
				// onAreaTouched.
				mScene.registerTouchArea(levelName);
	
				// Labels for count 1 to 9 are single digits and are moved 20 px in; labels for 10
				// to 20 have two digits and are moved 10 px in.
				if (count < 10)
				{
					offsetWidth = 20;
				}
				else
				{
					offsetWidth = 10;
				}
	
				mScene.attachChild(levelName);
	
				mScene.attachChild(new Text(currentWidth + offsetWidth, 10 + currentHeight, fireFont, Integer.toString(count), this.getVertexBufferObjectManager()));
	
				// After every fifth box the next row starts, giving four rows at y 105, 195, 285
				// and 375.
				if (count % 5 == 0)
				{
					currentHeight += bufferHeight;
					currentWidth = PADDING;
				}
				else
				{
					currentWidth += PADDING;
				}
			}
		}
		else{
			// One row per level, all 60 of them, placed 90 apart from y 105 down to 5415, which
			// the scroll clamp keeps reachable.
			for (int i = 0; i < menuItemList.size(); i++)
			{
				// A final copy of the level number, so the anonymous sprite below can use it when
				// it is released.
				final int levelN = menuItemList.get(i).levelNumber;
				// This row handles its own touches, sending taps to loadHighScores instead of
				// loadLevel.
				final MenuSprite globeSprite = new MenuSprite(150, currentHeight, this.levelboxTextureRegion, menuItemList.get(i).levelNumber, menuItemList.get(i).quote, this.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
					{
						boolean returnValue = false;
						switch(pSceneTouchEvent.getAction())
						{		
							case TouchEvent.ACTION_DOWN:
								// Kept separate from pushPoint, so the grid and the column each
								// compare against their own press.
								globePushPoint = new Vector2(0, camera.getCenterY());
								mTouchY = pSceneTouchEvent.getMotionEvent().getY();
								
								try{
									this.setScale(0.75f);
									// Remembered so that the scene listener can undo the 0.75
									// scale once a drag begins.
									menuSpriteTemp = this;
									Log.i("LOG", "RESCALING");
								} catch (ClassCastException e){Log.i("LOG", "ClassCastException");};
								
								returnValue = true;
								break;
							case TouchEvent.ACTION_MOVE:
								break;
							case TouchEvent.ACTION_UP:
								// A release after scrolling fails this test and does nothing here;
								// the scene listener has already reset the scale during the drag.
								if (globePushPoint.y == camera.getCenterY()){
									this.setScale(1.0f);
									loadHighScores(levelN);
									Log.i("LOG", "LEVEL SELECT CLICKED");
								}
								break;
						}
						return returnValue;
					}
				};
				
				mScene.registerTouchArea(globeSprite);
				mScene.attachChild(globeSprite);
				// The row's label sits 50 px right of the sprite and 10 px below its top.
				mScene.attachChild(new Text(200, 10 + currentHeight, fireFont, menuItemList.get(i).levelGoodLookingName, this.getVertexBufferObjectManager()));
				
				currentHeight += bufferHeight;
				
				
			}
		}

		// The listeners are attached last, after all touch areas are registered.
		mScene.setOnSceneTouchListener(this);
		mScene.setOnAreaTouchListener(this);
		return mScene;
	}
	
	/**
	 * Camera center Y recorded on a grid-box press; it starts at (0,0).
	 */
	private Vector2 pushPoint = new Vector2(0,0);
	/**
	 * Camera center Y recorded on a column-row press, read on release by the anonymous sprites.
	 */
	private Vector2 globePushPoint = new Vector2(0,0);
}
