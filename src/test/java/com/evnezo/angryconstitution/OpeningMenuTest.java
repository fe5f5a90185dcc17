/*
 * Tests the level-select screen. In world 2 it shows the header "Bill of Rights: 5 - 10" and
 * twenty level boxes. Pressing a box shrinks it to 0.8 scale, and only the release starts that
 * box's level with its quote. In world 4 it shows sixty high-score rows. Their vertical scrolling
 * is clamped at both ends, and a tap opens HighScores for the tapped row.
 */
package com.evnezo.angryconstitution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpeningMenuTest {
	@Test
	public void aPressedBoxShrinksAndItsReleaseStartsItsLevel() {
		final OpeningMenu menu = Screens.launch(OpeningMenu.class, "worldNumber", 2);
		final Scene scene = menu.getEngine().getScene();
		final List<Text> texts = Screens.find(scene, Text.class);
		assertEquals("Bill of Rights: 5 - 10", texts.get(0).getText().toString());
		final List<MenuSprite> boxes = Screens.find(scene, MenuSprite.class);
		assertEquals(20, boxes.size());

		// Box index 6 of world 2 starts level 27, which is 20 + 6 + 1: this world's boxes begin at
		// level 21.
		final MenuSprite box = boxes.get(6);
		final float x = box.getX() + box.getWidth() / 2, y = box.getY() + box.getHeight() / 2;
		Screens.touch(menu, MotionEvent.ACTION_DOWN, x, y);
		// Nothing starts on the press; only the release opens the level.
		assertEquals(0.8f, box.getScaleX(), 0);
		assertNull(Screens.started(menu));
		Screens.touch(menu, MotionEvent.ACTION_UP, x, y);
		final Intent level = Screens.started(menu);
		assertEquals(AngryConstitutionActivity.class.getName(), level.getComponent().getClassName());
		assertEquals(27, level.getIntExtra("levelNumber", 0));
		assertEquals(60, level.getIntExtra("numberLevels", 0));
		assertEquals("First Amendment", level.getStringExtra("quote"));
	}

	@Test
	public void theHighScoreListScrollsWithinBoundsAndATapOpensARow() {
		final OpeningMenu menu = Screens.launch(OpeningMenu.class, "worldNumber", 4);
		final Camera camera = menu.getEngine().getCamera();
		final List<MenuSprite> rows = Screens.find(menu.getEngine().getScene(), MenuSprite.class);
		assertEquals(60, rows.size());

		for (int i = 0; i < 40; i++) {
			Screens.drag(menu, 650, 470, 650, 10);
		}
		// Forty 460 px upward drags leave the camera clamped at a centre Y of 5265.
		assertEquals(5265, camera.getCenterY(), 0);
		// Subtracting the camera's top turns row 58's scene y, plus 35 toward its middle, into a
		// surface y. Row index 58 opens level 59.
		Screens.tap(menu, 350, rows.get(58).getY() + 35 - camera.getYMin());
		final Intent scores = Screens.started(menu);
		assertEquals(HighScores.class.getName(), scores.getComponent().getClassName());
		assertEquals(59, scores.getIntExtra("levelNumber", 0));

		for (int i = 0; i < 40; i++) {
			Screens.drag(menu, 650, 10, 650, 470);
		}
		// Dragging back down clamps the camera at 240, the top of the list.
		assertEquals(240, camera.getCenterY(), 0);
		// A drag that begins on row 2 scrolls the list but opens no screen.
		Screens.drag(menu, 350, rows.get(2).getY() + 35, 350, 120);
		assertTrue(camera.getCenterY() > 240);
		assertNull(Screens.started(menu));
	}
}
