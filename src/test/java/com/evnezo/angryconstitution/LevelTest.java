/*
 * Plays AngryConstitutionActivity levels under Robolectric by sending touches to its render view
 * and advancing the main looper. It checks the shot counter, the victory menu's actions, the
 * stored best score, sounds logged under the "Sound" tag, the hook joint, and camera scroll and
 * zoom. The package-private helpers are shared with HighScoresTest and need this order:
 * startLevel, then finishIntro, then fire, then victory, then tapMenuItem. A level takes shots
 * only after the intro's quote box has left the HUD. Best scores are seeded and read through
 * DatabaseClass.
 */
package com.evnezo.angryconstitution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	@Test
	public void playsLevelOneFromItsBoxToTheVictoryMenu() {
		final OpeningMenu menu = Screens.launch(OpeningMenu.class, "worldNumber", 1);
		final MenuSprite box = Screens.find(menu.getEngine().getScene(), MenuSprite.class).get(0);
		// Taps 10 px inside the top left of the first level box of world 1.
		Screens.tap(menu, box.getX() + 10, box.getY() + 10);
		// Reusing the intent the menu started carries over its extras.
		final AngryConstitutionActivity level = Screens.launch(AngryConstitutionActivity.class, Screens.started(menu));
		// While the intro runs, the HUD's first Text holds the quote.
		assertTrue(Screens.find(hud(level), Text.class).get(0).getText().toString().startsWith("Oh Noes! O and R forgot"));
		finishIntro(level);

		fire(level, 100, 100);
		// After one shot the HUD's first Text is the shot count.
		assertEquals("1", Screens.find(hud(level), Text.class).get(0).getText().toString());
		final MenuScene victory = victory(level);
		assertEquals("You used 1 constitution! OMG!", Screens.find(victory, Text.class).get(0).getText().toString());
		// The stored best for a level is the number of shots used, here 1.
		assertEquals(1, bestScore(1));

		tapMenuItem(level, victory, AngryConstitutionActivity.MENU_NEXT);
		final Intent next = Screens.started(level);
		assertEquals(AngryConstitutionActivity.class.getName(), next.getComponent().getClassName());
		// Next asks for level 2 and passes along the total of 60 levels.
		assertEquals(2, next.getIntExtra("levelNumber", 0));
		assertEquals(60, next.getIntExtra("numberLevels", 0));
		assertTrue(level.isFinishing());
	}

	@Test
	public void aWorseScoreAddsNoRowAndMainFinishes() {
		final DatabaseClass db = new DatabaseClass(RuntimeEnvironment.getApplication()).openDatabase();
		// Seeds level 1 with a best of 1 shot, so the 2-shot win below must not replace it.
		db.createEntryForHighScore(new HighScore(1, 1));
		db.closeDatabase();
		final AngryConstitutionActivity level = startLevel(1);
		finishIntro(level);
		// A 60,60 pull is too weak to win, so it takes a second, 100,100 shot, making the count 2.
		fire(level, 60, 60);
		waitForReset(level);
		fire(level, 100, 100);
		final MenuScene victory = victory(level);
		assertEquals("You used 2 constitutions.", Screens.find(victory, Text.class).get(0).getText().toString());
		assertEquals(1, bestScore(1));

		tapMenuItem(level, victory, AngryConstitutionActivity.MENU_MAIN);
		assertTrue(level.isFinishing());
		// Main finishes the level without starting another activity.
		assertNull(Screens.started(level));
	}

	@Test
	public void onTheLastLevelABetterScoreIsKeptAndNextOnlyToasts() {
		final DatabaseClass db = new DatabaseClass(RuntimeEnvironment.getApplication()).openDatabase();
		// Seeds the last level with 3 shots; a 1-shot win replaces it, so fewer shots count as
		// better.
		db.createEntryForHighScore(new HighScore(60, 3));
		db.closeDatabase();
		final AngryConstitutionActivity level = startLevel(60);
		finishIntro(level);
		fire(level, 100, 100);
		final MenuScene victory = victory(level);
		assertEquals(1, bestScore(60));

		// Level 60 of 60 has no next level, so Next only toasts and the level stays open.
		tapMenuItem(level, victory, AngryConstitutionActivity.MENU_NEXT);
		assertEquals("This is the last level! Congrats!", ShadowToast.getTextOfLatestToast());
		assertNull(Screens.started(level));
		assertFalse(level.isFinishing());
	}

	@Test
	public void aShotThatStopsIsChompedOrIsSkippedGoesBackToTheCrossbow() {
		final AngryConstitutionActivity level = startLevel(1);
		finishIntro(level);
		final CustomAniSprite constitution = Screens.find(level.getEngine().getScene(), CustomAniSprite.class).get(0);
		fire(level, 60, 60);
		// The weak shot flies past x 300, and once it stops, it returns under x 200 with the zoom
		// sound.
		Screens.run(1);
		assertTrue(constitution.getX() > 300);
		waitForReset(level);
		assertTrue(constitution.getX() < 200);
		assertTrue(played("sound_zoom.ogg"));

		fire(level, 100, 100);
		Screens.run(0.8f);
		assertTrue(constitution.getX() > 300);
		// A tap at surface point 30,80 during flight ends the flight and returns the shot.
		Screens.tap(level, 30, 80);
		assertFalse(constitution.flyingThroughTheAir);
		assertTrue(constitution.getX() < 200);

		// On level 3 the same weak shot is chomped, with the shred sound, and stops flying.
		final AngryConstitutionActivity chomping = startLevel(3);
		finishIntro(chomping);
		fire(chomping, 60, 60);
		Screens.run(1);
		assertTrue(played("sound_shred.ogg"));
		assertFalse(Screens.find(chomping.getEngine().getScene(), CustomAniSprite.class).get(0).flyingThroughTheAir);
	}

	@Test
	public void aBlowhardBlowsAndARobberBaronBouncesTheShot() {
		final AngryConstitutionActivity level = startLevel(4);
		finishIntro(level);
		final CustomAniSprite constitution = Screens.find(level.getEngine().getScene(), CustomAniSprite.class).get(0);
		fire(level, 100, 100);
		// On level 4 the wind sound plays by 1.1 s and the spring sound only later, by 1.5 s.
		Screens.run(1.1f);
		assertTrue(played("sound_wind.ogg"));
		assertFalse(played("sound_spring.ogg"));
		Screens.run(0.4f);
		assertTrue(played("sound_spring.ogg"));
		final float x = constitution.getX();
		Screens.run(0.3f);
		// Within the next 0.3 s x drops by more than 100, so the shot was sent back leftward.
		assertTrue(constitution.getX() < x - 100);
	}

	@Test
	public void theHookButtonShowsNearAHookAndHoldingItJoinsTheConstitution() {
		final AngryConstitutionActivity level = startLevel(2);
		finishIntro(level);
		final Hook hook = Screens.find(level.getEngine().getScene(), Hook.class).get(0);
		// The sprite's user data is its physics Body.
		final Body constitution = (Body) Screens.find(level.getEngine().getScene(), CustomAniSprite.class).get(0).getUserData();
		// Level 2 starts with its shot near a hook, so exactly one hook button shows.
		assertEquals(1, hookButtons(level));

		// Holding at surface point 90,430, inside the bottom-left button, joins the hook to the
		// constitution as body B.
		Screens.touch(level, MotionEvent.ACTION_DOWN, 90, 430);
		assertNotNull(hook.joint);
		assertEquals(constitution, hook.joint.getBodyB());
		Screens.touch(level, MotionEvent.ACTION_UP, 90, 430);
		// Releasing the button clears the joint once 0.1 s has run.
		Screens.run(0.1f);
		assertNull(hook.joint);

		fire(level, 100, 100);
		Screens.run(1);
		// After firing and 1 s of flight the shot is no longer near a hook, so no button shows.
		assertEquals(0, hookButtons(level));
	}

	@Test
	public void draggingScrollsTheCameraAndPinchingZoomsIt() {
		// The device reports multitouch before the level starts; the pinch below uses two
		// pointers.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		final AngryConstitutionActivity level = startLevel(1);
		finishIntro(level);
		final SmoothCamera camera = (SmoothCamera) level.getEngine().getCamera();
		// Dragging 200 px leftward scrolls right, moving the centre past 360, half of the 720
		// width.
		Screens.drag(level, 600, 100, 400, 100);
		Screens.run(1);
		assertTrue(camera.getCenterX() > 360);

		final View view = Screens.find(level.getWindow().getDecorView(), RenderSurfaceView.class).get(0);
		// Converts 720-wide surface units to view pixels, falling back to 1 when the view has not
		// been laid out.
		final float scale = view.getWidth() == 0 ? 1 : view.getWidth() / 720f;
		view.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 1, 0, scale));
		// A second pointer goes down at index 1. The move then widens the gap from 100 to 200 (x
		// 300 and 400 become 300 and 500), which should zoom past 1.5.
		view.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, 100, scale));
		view.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, 200, scale));
		Screens.run(2);
		assertTrue(camera.getZoomFactor() > 1.5f);
	}

	/**
	 * Pointer i sits at x (300 + i * spread) and y 100, both scaled. Example: spread 200 and i = 1
	 * give x 500.
	 */
	private static MotionEvent pinch(final int pAction, final int pPointers, final float pSpread, final float pScale) {
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pPointers];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pPointers];
		for (int i = 0; i < pPointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = (300 + i * pSpread) * pScale;
			coords[i].y = 100 * pScale;
		}
		final long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, pAction, pPointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static int bestScore(final int pLevel) {
		final DatabaseClass db = new DatabaseClass(RuntimeEnvironment.getApplication()).openDatabase();
		// The score field of the stored row for that level.
		final int score = db.getDataFromGame(pLevel).score;
		db.closeDatabase();
		return score;
	}

	static AngryConstitutionActivity startLevel(final int pLevel) {
		final Bundle basket = new Bundle();
		basket.putInt("levelNumber", pLevel);
		// 60 matches the level count that the opening menu passes along.
		basket.putInt("numberLevels", 60);
		return Screens.launch(AngryConstitutionActivity.class, new Intent().putExtras(basket));
	}

	private static HUD hud(final AngryConstitutionActivity pLevel) {
		return pLevel.getEngine().getCamera().getHUD();
	}

	/** The intro ends when the quote box, with George's mouth, leaves the HUD. */
	static void finishIntro(final AngryConstitutionActivity pLevel) {
		// Polls up to 300 steps of 0.1 s, 30 s in all, until no MovingMouth is left in the HUD.
		for (int i = 0; i < 300 && !Screens.find(hud(pLevel), MovingMouth.class).isEmpty(); i++) {
			Screens.run(0.1f);
		}
		assertTrue(Screens.find(hud(pLevel), MovingMouth.class).isEmpty());
		// One more step after the quote box leaves, before the first touch.
		Screens.run(0.1f);
	}

	/** Pulls back from the crossbow (at 100, 480 in these levels) by dx to the left and dy down, and lets go. */
	static void fire(final AngryConstitutionActivity pLevel, final float pDX, final float pDY) {
		// The pull starts at scene point 132,500 and moves in five steps 0.05 s apart. Example: a
		// dx of 100 gives x 112, 92, 72, 52, 32, with release at 32,600.
		Screens.touchScene(pLevel, MotionEvent.ACTION_DOWN, 132, 500);
		for (int step = 1; step <= 5; step++) {
			Screens.run(0.05f);
			Screens.touchScene(pLevel, MotionEvent.ACTION_MOVE, 132 - pDX * step / 5, 500 + pDY * step / 5);
		}
		Screens.touchScene(pLevel, MotionEvent.ACTION_UP, 132 - pDX, 500 + pDY);
	}

	private static void waitForReset(final AngryConstitutionActivity pLevel) {
		final CustomAniSprite constitution = Screens.find(pLevel.getEngine().getScene(), CustomAniSprite.class).get(0);
		// Waits up to 20 s for the flight to end, then 1 s more for the shot's return.
		for (int i = 0; i < 200 && constitution.flyingThroughTheAir; i++) {
			Screens.run(0.1f);
		}
		assertFalse(constitution.flyingThroughTheAir);
		Screens.run(1);
	}

	static MenuScene victory(final AngryConstitutionActivity pLevel) {
		// Waits up to 20 s for the victory menu to appear as the scene's child scene.
		for (int i = 0; i < 200 && pLevel.getEngine().getScene().getChildScene() == null; i++) {
			Screens.run(0.1f);
		}
		return (MenuScene) pLevel.getEngine().getScene().getChildScene();
	}

	static void tapMenuItem(final AngryConstitutionActivity pLevel, final MenuScene pMenu, final int pID) {
		for (final SpriteMenuItem item : Screens.find(pMenu, SpriteMenuItem.class)) {
			if (item.getID() == pID) {
				// Taps the centre of each item whose ID matches.
				Screens.tap(pLevel, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
			}
		}
	}

	/** The hook button is the HUD's sprite in the bottom left corner. */
	private static int hookButtons(final AngryConstitutionActivity pLevel) {
		int count = 0;
		for (final Sprite sprite : Screens.find(hud(pLevel), Sprite.class)) {
			// Counts sprites whose left edge is 0 and whose bottom edge is 480, the surface
			// height.
			count += sprite.getX() == 0 && sprite.getY() + sprite.getHeight() == 480 ? 1 : 0;
		}
		return count;
	}

	private static boolean played(final String pSound) {
		final List<String> sounds = new ArrayList<String>();
		// A sound counts as played if its file name was logged under the "Sound" tag.
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
			sounds.add(item.msg);
		}
		return sounds.contains(pSound);
	}
}
