/*
 * Tests the horizontally scrolling world picker. Seven items sit 420 apart from scene x 300.
 * Tapping one opens its screen: OpeningMenu for worlds 1 to 4, the two text screens, or an
 * ACTION_VIEW intent. Dragging is clamped at both ends, and it shows or hides the arrow entities,
 * which are the scene's last two children. Six HUD mascots move under physics.
 */
package com.evnezo.angryconstitution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldSelectMenuTest {
	@Test
	public void aTapOnEachItemOpensItsScreen() {
		final WorldSelectMenu menu = Screens.launch(WorldSelectMenu.class, new Intent());
		final Camera camera = menu.getEngine().getCamera();
		final Class<?>[] screens = { OpeningMenu.class, OpeningMenu.class, OpeningMenu.class, OpeningMenu.class,
				TextConstitution.class, TextAmendments.class };
		for (int k = 1; k <= 7; k++) {
			// Item k is centred at scene x 300 + 420(k - 1): k = 1 gives 300, k = 7 gives 2820.
			final float x = 300 + 420 * (k - 1);
			// Drags left by 300 px, at most 30 times, until the item lies within 600 of the
			// camera's left edge.
			for (int i = 0; i < 30 && x - camera.getXMin() > 600; i++) {
				Screens.drag(menu, 600, 440, 300, 440);
			}
			// Subtracting the camera's left edge turns the item's scene x into a surface x.
			Screens.tap(menu, x - camera.getXMin(), 275);
			final Intent intent = Screens.started(menu);
			if (k <= 6) {
				assertEquals(screens[k - 1].getName(), intent.getComponent().getClassName());
				// The text screens get no worldNumber, so the default of 0 is read.
				assertEquals(k <= 4 ? k : 0, intent.getIntExtra("worldNumber", 0));
			} else {
				assertEquals(Intent.ACTION_VIEW, intent.getAction());
				assertEquals("http://store.example/", intent.getDataString());
			}
		}
	}

	@Test
	public void draggingScrollsWithinBoundsAndTogglesTheArrows() {
		final WorldSelectMenu menu = Screens.launch(WorldSelectMenu.class, new Intent());
		final Camera camera = menu.getEngine().getCamera();
		final Scene scene = menu.getEngine().getScene();
		// The right arrow is the scene's second-to-last child and the left arrow its last.
		final Entity right = (Entity) scene.getChildByIndex(scene.getChildCount() - 2);
		final Entity left = (Entity) scene.getChildByIndex(scene.getChildCount() - 1);
		assertFalse(left.isVisible());
		assertTrue(right.isVisible());

		Screens.drag(menu, 600, 440, 100, 440);
		assertTrue(camera.getXMin() > 100);
		assertTrue(left.isVisible());
		for (int i = 0; i < 40; i++) {
			Screens.drag(menu, 600, 440, 300, 440);
		}
		// At the right end the camera's left edge stops between 2375 and 2420, and the right arrow
		// hides.
		assertTrue(camera.getXMin() > 2375 && camera.getXMin() <= 2420);
		assertFalse(right.isVisible());
		for (int i = 0; i < 40; i++) {
			Screens.drag(menu, 100, 440, 400, 440);
		}
		// At the left end the edge stops below 45, and the right arrow shows again.
		assertTrue(camera.getXMin() >= 0 && camera.getXMin() < 45);
		assertTrue(right.isVisible());

		// A drag that starts on item 1 scrolls but opens nothing.
		Screens.drag(menu, 300 - camera.getXMin(), 275, 100, 275);
		assertNull(Screens.started(menu));
		// A tap on empty space after that drag opens nothing.
		Screens.tap(menu, 360, 20);
		assertNull(Screens.started(menu));
	}

	@Test
	public void theSixMascotsMoveUnderPhysics() {
		final WorldSelectMenu menu = Screens.launch(WorldSelectMenu.class, new Intent());
		final HUD hud = menu.getEngine().getCamera().getHUD();
		// The HUD holds exactly six children, all of them mascots.
		assertEquals(6, hud.getChildCount());
		final float[][] start = new float[6][];
		for (int i = 0; i < 6; i++) {
			start[i] = new float[] { hud.getChildByIndex(i).getX(), hud.getChildByIndex(i).getY() };
		}
		Screens.run(2.5f);
		for (int i = 0; i < 6; i++) {
			final IEntity mascot = hud.getChildByIndex(i);
			// Comparing both coordinates as one string means a change in either one passes.
			assertNotEquals(start[i][0] + "," + start[i][1], mascot.getX() + "," + mascot.getY());
		}
	}
}
