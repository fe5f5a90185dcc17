package com.evnezo.angryconstitution;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scoreserver.ScoreServer;

/**
 * Starts the game (the README's start command, not part of the test run): the manifest's launcher activity under
 * Robolectric, with the stand-in score server, the engine running for -Dseconds (default 5), following each
 * activity that the current one starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		final ScoreServer server = new ScoreServer(80);
		final Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		for (float seconds = Float.parseFloat(System.getProperty("seconds", "5")); seconds > 0; seconds -= 0.5f) {
			if (intent != null) {
				Log.i("StartGame", "starting " + intent.getComponent().getShortClassName());
				activity = Screens.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			}
			Screens.run(0.5f);
			intent = Screens.started(activity);
		}
		server.stop();
	}
}
