/*
 * Shows the high score list for one level. onCreateResources reads levelNumber from the launching
 * intent and loads the box textures, background and font; onCreateScene then posts that number to
 * a remote script, reads the reply as text, parses it as a JSON array of user_name/score objects
 * into mObjectList, and draws one box and text row per entry, 60 pixels apart. Dragging scrolls
 * the camera vertically within the list, and pressing a registered touch area launches the game
 * activity for that area's level.
 */
package com.evnezo.angryconstitution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighScores extends SimpleBaseGameActivity implements IOnSceneTouchListener, IOnAreaTouchListener{

	/**
	 * The camera is 720 by 480, so a centre Y of 240 shows the top of the scene; that is the lower
	 * scroll limit used when dragging.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	private BitmapTextureAtlas mFireFontTexture;
	private Font fireFont;
	private static final int FONT_SIZE = 48;
	
	private Scene mScene;
	
	private BitmapTextureAtlas mMenuTexture;
	
	private ITextureRegion globeTextureRegion,highscoreboxTextureRegion,levelboxTextureRegion;
	private ITextureRegion BackgroundTexture;
	private ITextureRegion titleTexture;
	
	
	private BitmapTextureAtlas backgroundTextureAtlas;
	
	/**
	 * maxY is the highest camera centre Y a drag may reach, set in onCreateScene once the entries
	 * are known.
	 */
	private float mTouchX = 0, mTouchY = 0, mTouchOffsetX = 0, mTouchOffsetY = 0, maxY = 0;
	/**
	 * Its size is sent as the level count when a level is launched.
	 */
	private ArrayList<CustomMenuItem> menuItemList = new ArrayList<CustomMenuItem>();
	
	Camera camera;
	private int mFaceCount = 0;
	/**
	 * Read from the intent's extras; the launching intent must carry a bundle, since getExtras()
	 * returns null without one.
	 */
	private int levelNumber = 0;
	
	//menu items
	protected static final int MENU_PLAY = 0;
	protected static final int MENU_LEARN = 1;
	
	private ArrayList<HighScore> mObjectList = new ArrayList<HighScore>();
		
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean ret = false;
		// Only a press starts a level; other actions return false so the event is not consumed.
		if (pSceneTouchEvent.isActionDown()){
			// The cast requires every registered touch area to be a MenuSprite; its levelNumber
			// picks the level.
			loadLevel("",((MenuSprite)pTouchArea).levelNumber,menuItemList.size());
			Log.i("LOG","LEVEL SELECT CLICKED");
			ret = true;
		}
		return ret;
	}
	
	
	public void loadLevel(String levelName,int levelNumber,int last){
		try {	
			Bundle basket = new Bundle();
		    basket.putInt("levelNumber", levelNumber);
		    basket.putInt("numberLevels", last);
			// The game activity is looked up by name at run time; if it is missing, the exception
			// is printed and nothing starts.
			Class ourClass = Class.forName("com.evnezo.angryconstitution.AngryConstitutionActivity"); 
			Intent ourIntent = new Intent(this,ourClass);
			ourIntent.putExtras(basket);
			Log.i("LOG",Integer.toString(levelNumber));
			startActivity(ourIntent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {
		if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{	
			mTouchY = pTouchEvent.getMotionEvent().getY(); // remember where the drag started
		}
		// dragging scrolls the camera vertically, clamped to the list
		else if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
		{
			float newY = pTouchEvent.getMotionEvent().getY();
			
			// The offset is positive when the finger moves down, and subtracting it moves the
			// camera up so the rows follow the finger: centre 300, finger from 100 to 130, new
			// centre 270.
			mTouchOffsetY = newY - mTouchY;
			
			float newScrollY = camera.getCenterY() - mTouchOffsetY;
			// maxY is checked first and 240 second, so when maxY is below 240 the camera stays at
			// 240. Example: two entries give maxY 170+120-240 = 50, so any drag ends at 240.
			if (newScrollY > maxY)
				newScrollY = maxY;
			if (newScrollY < 240)
				newScrollY = 240;
			camera.setCenter(CAMERA_WIDTH/2, newScrollY);
			// Resetting the reference makes the next move measure only the distance since this
			// event.
			mTouchY = newY;
		}
		return false;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// Fullscreen, fixed landscape, and a ratio policy that keeps the 720:480 aspect on any
		// screen size.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(50);
		
		return engineOptions;
	}
	
	//load in graphics
	@Override
	protected void onCreateResources() {
    	levelNumber = getIntent().getExtras().getInt("levelNumber");
    	
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The three menu images are stacked in one 512 by 256 atlas at y 0, 76 and 152, so each
        // must fit in its 76-pixel band to avoid overlapping the next.
        this.mMenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.levelboxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture, this, "levelbox.png", 0, 0);
        this.highscoreboxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture, this, "highscorebox.png", 0, 76);
        this.globeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMenuTexture, this, "globebox.png", 0, 152);
        
        this.backgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.DEFAULT);
        this.BackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, this, "worldselect.png", 0, 0);
        this.titleTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, this, "title.png", 0, 480);
		
        // load the menu and background textures
        mEngine.getTextureManager().loadTexture(mMenuTexture);
    	mEngine.getTextureManager().loadTexture(backgroundTextureAtlas);
    	
    	// load the fonts and textures
		this.mFireFontTexture = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		FontFactory.setAssetBasePath("font/");
        this.fireFont = FontFactory.createFromAsset(this.getFontManager(), this.mFireFontTexture, this.getAssets(), "Fire Font.ttf", FONT_SIZE, true, Color.BLACK);

        mEngine.getTextureManager().loadTexture(this.mFireFontTexture);
        
        this.getFontManager().loadFonts(this.fireFont);
	}

	@Override
	protected Scene onCreateScene() {
        mEngine.registerUpdateHandler(new FPSLogger());
        
        mScene = new Scene();
        
        // Black background colour with the background image drawn behind all scene children.
        EntityBackground back = new EntityBackground(0,
        		0, 0, new Sprite(0,0,this.BackgroundTexture,
                this.getVertexBufferObjectManager()));
        
        mScene.setBackground(back);
        
        Text title = new Text(100f,0f,fireFont,"High Scores",this.getVertexBufferObjectManager());
        mScene.attachChild(title);
        
        
        Text levelTitle = new Text(100f,70f,fireFont,"Level " + Integer.toString(levelNumber),this.getVertexBufferObjectManager());
        mScene.attachChild(levelTitle);
        
        // The first row's text sits at y 170, below the title (y 0) and the level caption (y 70);
        // each further row is 60 pixels lower.
        float currentHeight = 170, itemOffset = 60; 
        
        String result = "";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	    // The level is sent as a form field named levelNumber in the POST body.
	    nameValuePairs.add(new BasicNameValuePair("levelNumber",Integer.toString(levelNumber)));
	    
	    Log.i("LOG",Integer.toString(levelNumber));
	    InputStream is = null;
	    //http post
	    try{
	            HttpClient httpclient = new DefaultHttpClient();
	            HttpPost httppost = new HttpPost("http://www.gamestudio.example/phpscript/getHighScores.php");
	            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	            // The request runs on the thread calling onCreateScene and blocks until the reply
	            // arrives; on any failure is stays null and a toast is posted through
	            // runOnUiThread.
	            HttpResponse response = httpclient.execute(httppost);
	            HttpEntity entity = response.getEntity();
	            is = entity.getContent();
	    }catch(Exception e){
	            Log.e("log_tag", "Error in http connection "+e.toString());
	            runOnUiThread(new Runnable() {
	            	public void run() {
	            		Toast.makeText(HighScores.this, "Internet connection limited or unavailable.",Toast.LENGTH_SHORT).show();
	            	}
	            });
	    }
	    //read the response into a string
	    try{
	            // Reads the reply as ISO-8859-1 text line by line, adding a newline after each. If
	            // is is null, the reader constructor throws, the catch logs it and result stays
	            // empty.
	            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
	            StringBuilder sb = new StringBuilder();
	            String line = null;
	            while ((line = reader.readLine()) != null) {
	                    sb.append(line + "\n");
	                    Log.i("LOG",line);
	                    
	            }
	            if(!is.equals(null))
	            	is.close();
	            result = sb.toString();
	    }catch(Exception e){
	            Log.e("log_tag", "Error converting result "+e.toString());
	    }finally{
	            try { if (is != null) is.close(); } catch (IOException e) {}
	    }
	    try{
            // Expects a top-level array of objects with a string user_name and an int score. An
            // empty result, or any element missing a key, throws JSONException, which ends the
            // loop but keeps entries already added.
            JSONArray jArray = new JSONArray(result);
            for(int i=0; i<jArray.length(); i++){
                    JSONObject json_data = jArray.getJSONObject(i);
                    Log.i("log_tag","name: "+json_data.getString("user_name")+", user: "
                            +json_data.getInt("score"));
                    // Each entry gets this screen's levelNumber, not a level from the reply, and
                    // keeps the array's order.
                    mObjectList.add(new HighScore(levelNumber,json_data.getInt("score"),json_data.getString("user_name")));
                    
            }
		}catch(JSONException e1){
	        Log.e("log_tag", "Error parsing data "+e1.toString());
	    }catch (Exception e){
	            Log.e("log_tag", "Error closing data "+e.toString());
	    }
	    try{
	            is.close();
	    }catch(IOException e){
	        	Log.e("log_tag", "Error closing data "+e.toString());
	    }catch (Exception e){
	            Log.e("log_tag", "Error closing data "+e.toString());
	    }
        
        // The camera centre may go down to where its bottom edge, 240 below, reaches the row after
        // the last. Example: 10 entries give 170+600-240 = 530; 5 entries give 230, below 240, so
        // no scrolling happens.
        maxY = currentHeight + (mObjectList.size()*itemOffset) - 240f;
        for(int i = 0; i < mObjectList.size(); ++i)
        {
        	
            // Each box is drawn 20 pixels left of and 10 pixels above its text.
            Sprite s = new Sprite(30,currentHeight-10,this.highscoreboxTextureRegion,getVertexBufferObjectManager());
            mScene.attachChild(s);
            
            StringBuilder sb = new StringBuilder(Integer.toString(mObjectList.get(i).score));
            sb.append("     ");
            sb.append(mObjectList.get(i).username);
            Log.i("LOG",Integer.toString(mObjectList.get(i).score) + "   " + mObjectList.get(i).username);
            Text st = new Text(50,currentHeight,fireFont,sb.toString(),this.getVertexBufferObjectManager());
            mScene.attachChild(st);
            
            currentHeight += itemOffset;
        }
        // Both handlers are this activity: the scene listener handles dragging and the area
        // listener handles presses that launch levels.
        mScene.setOnSceneTouchListener(this);
        mScene.setOnAreaTouchListener(this);
        return mScene;
	}
}
