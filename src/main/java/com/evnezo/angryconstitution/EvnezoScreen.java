/*
 * Shows evnezo.png as a splash screen in a fixed landscape 720x480 view, then moves on to
 * WorldSelectMenu and closes itself. The engine calls onCreateEngineOptions first, which builds
 * the camera. Next, onCreateResources loads the image into a texture atlas. Then onCreateScene
 * wraps that texture region in a sprite background. Finally, onGameCreated schedules a one-shot
 * timer that waits a second and starts the next activity.
 */
package com.evnezo.angryconstitution;

import android.content.Intent;
import android.util.Log;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.EntityBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class EvnezoScreen extends SimpleBaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private BitmapTextureAtlas backgroundTextureAtlas;
	private ITextureRegion backgroundTexture;

	Camera camera;

	private Scene mScene;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		Log.i("LOG", "FINISHED LOADING RESUME");
	}
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The 720x480 camera sets the world coordinates the scene is drawn in;
		// RatioResolutionPolicy scales that to the device while keeping the 3:2 ratio.
		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.camera);
		Log.i("LOG", "FINISHED LOADING ENGINE OPTIONS");
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// With this base path, "evnezo.png" below is read from the gfx folder of the app's assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The whole of evnezo.png must fit at (0,0) in this 1024x512 atlas.
		this.backgroundTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backgroundTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.backgroundTextureAtlas, this,
						"evnezo.png", 0, 0);

		// Loading the atlas hands it to the texture manager so the region can be drawn once the
		// scene starts.
		this.mEngine
			.getTextureManager()
			.loadTexture(this.backgroundTextureAtlas);
	}
	

	@Override
	protected Scene onCreateScene() {
		Log.i("LOG", "STARTED LOADING CREATE SCENE");
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new Scene();
		// The sprite sits at the origin at the image's own size, and black fills whatever it does
		// not cover.
		final EntityBackground back = new EntityBackground(0, 0, 0, 
				new Sprite(0, 0, this.backgroundTexture, getVertexBufferObjectManager()));
		this.mScene.setBackground(back);
		
		return this.mScene;
	}
	
	@Override
	public synchronized void onGameCreated() {
		super.onGameCreated();
		// The 0.01 second timer runs its callback on the engine's update thread once updates begin
		// after creation.
		mEngine.registerUpdateHandler(new TimerHandler(.01f, new ITimerCallback(){

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					// Unregistering first removes the handler so the switch to the menu is
					// attempted only once.
					mEngine.unregisterUpdateHandler(pTimerHandler);
					try {
						// Sleeping blocks the update thread, so the last drawn splash frame stays
						// on screen for that second.
						Thread.sleep(1000); // 1000 milliseconds is one second.
						try {
							// If the class is not found, the trace is printed and the splash stays
							// open.
							Class ourClass = Class.forName("com.evnezo.angryconstitution.WorldSelectMenu");
							Intent ourIntent = new Intent(EvnezoScreen.this, ourClass);
							startActivity(ourIntent);
							// Finishing removes the splash from the back stack, so going back from
							// the menu does not return here.
							finish();
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					} catch(InterruptedException ex) {
					    ex.printStackTrace();
					}
				}    
		      
		}));
	}
}
