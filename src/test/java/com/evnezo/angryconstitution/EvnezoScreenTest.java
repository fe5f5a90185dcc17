/*
 * Checks the launcher entry. The manifest's launch intent names EvnezoScreen, and after 1.1
 * seconds of the main looper's clock that splash has started WorldSelectMenu and is finishing.
 */
package com.evnezo.angryconstitution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EvnezoScreenTest {
	@Test
	public void launcherSplashHandsOverToTheWorldMenu() {
		final Application app = RuntimeEnvironment.getApplication();
		final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(EvnezoScreen.class.getName(), launch.getComponent().getClassName());
		final EvnezoScreen splash = Screens.launch(EvnezoScreen.class, launch);

		// The main looper's clock is moved forward by 1.1 s, covering the splash's timed handover.
		Screens.run(1.1f);
		assertEquals(WorldSelectMenu.class.getName(), Screens.started(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
