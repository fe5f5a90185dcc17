/*
 * Robolectric tests of sending and viewing per-level high scores over HTTP. Two tests run
 * ScoreServer on port 80, and it is stopped after each test. One test holds a JDK HttpServer's
 * reply on a latch to show that Share doesn't block the main looper. One runs with no server at
 * all. Scores come from a won level 1 via LevelTest's helpers, and a HighScores screen's Text
 * entities are read as its rows.
 */
package com.evnezo.angryconstitution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {
	private ScoreServer server;

	/**
	 * Runs after every test; the field stays null in tests that start no ScoreServer.
	 */
	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void aScoreSubmittedWithANameShowsInThatLevelsList() throws Exception {
		server = new ScoreServer(80);
		final AngryConstitutionActivity level = LevelTest.startLevel(1);
		LevelTest.finishIntro(level);
		LevelTest.fire(level, 100, 100);
		AlertDialog dialog = submit(level);
		// With the name empty, Positive only toasts, and the list keeps just its two header texts.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please enter a name.", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("High Scores", "Level 1"), rows(1));

		dialog = submit(level);
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());

		dialog = submit(level);
		// The dialog's first EditText holds the player's name.
		Screens.find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("Ann");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Score submitted!", reply());
		// A row reads rank, spaces, then name; level 2 stays empty, so scores are kept per level.
		assertEquals(List.of("High Scores", "Level 1", "1     Ann"), rows(1));
		assertEquals(List.of("High Scores", "Level 2"), rows(2));
	}

	@Test
	public void shareWaitsForTheServerOffTheMainThread() throws Exception {
		final CountDownLatch release = new CountDownLatch(1);
		// Binds loopback port 80 with the default backlog, so ScoreServer must not be running in
		// this test.
		final HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		slow.createContext("/phpscript/insertHighScore.php", exchange -> {
			try {
				// Holds the reply for up to 5 s, until the test counts the latch down.
				release.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("Score submitted!".getBytes());
			exchange.close();
		});
		slow.start();
		try {
			final AngryConstitutionActivity level = LevelTest.startLevel(1);
			LevelTest.finishIntro(level);
			LevelTest.fire(level, 100, 100);
			final AlertDialog dialog = submit(level);
			Screens.find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("Ann");
			press(dialog, AlertDialog.BUTTON_POSITIVE);
			// The handler is still blocked, yet the click returned and 0.1 s of looper time ran,
			// so the request runs off the main thread.
			assertFalse(ShadowToast.getTextOfLatestToast().startsWith("Score"));
			release.countDown();
			assertEquals("Score submitted!", reply());
		} finally {
			// In finally, so a failed assert still frees port 80 for later tests.
			slow.stop(0);
		}
	}

	@Test
	public void withNoServerTheListIsEmptyAndTheConnectionToastShows() {
		// No server runs, so opening level 5 yields the connection toast, no sprites and only the
		// header texts.
		final HighScores scores = Screens.launch(HighScores.class, "levelNumber", 5);
		assertEquals("Internet connection limited or unavailable.", ShadowToast.getTextOfLatestToast());
		assertTrue(Screens.find(scores.getEngine().getScene(), Sprite.class).isEmpty());
		assertEquals(List.of("High Scores", "Level 5"), rows(scores));
	}

	@Test
	public void aDragOnAListShorterThanTheScreenLeavesItWhereItWas() throws Exception {
		server = new ScoreServer(80);
		for (final String name : new String[] {"Ann", "Bob"}) {
			// Two scores of 3 for level 7 are posted directly, before the screen opens.
			final HttpURLConnection post = (HttpURLConnection) new URL("http://highscores.example/phpscript/insertHighScore.php").openConnection();
			post.setDoOutput(true);
			post.getOutputStream().write(("username=" + name + "&score=3&levelNumber=7").getBytes());
			// Reading the reply sends the request and waits for the server to answer it.
			post.getInputStream().close();
		}
		final HighScores scores = Screens.launch(HighScores.class, "levelNumber", 7);
		// Four texts: two headers plus the two rows.
		assertEquals(4, rows(scores).size());
		Screens.drag(scores, 360, 400, 360, 100);
		// A 300 px upward drag leaves the centre at 240, half of the 480 high surface, since the
		// short list fits on screen.
		assertEquals(240, scores.getEngine().getCamera().getCenterY(), 0);
	}

	/** Submit on the victory menu opens the "Submit Your Score!!" dialog. */
	private static AlertDialog submit(final AngryConstitutionActivity pLevel) {
		LevelTest.tapMenuItem(pLevel, LevelTest.victory(pLevel), AngryConstitutionActivity.MENU_SUBMIT);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Submit Your Score!!", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	/** Lets the loop run until the server's reply to Share shows as a toast. */
	private static String reply() throws InterruptedException {
		// At most 100 rounds, about 5 s: each sleeps 50 ms of real time for the server thread and
		// runs 50 ms of looper time so the posted toast can show.
		for (int i = 0; i < 100 && !ShadowToast.getTextOfLatestToast().startsWith("Score"); i++) {
			Thread.sleep(50);
			Screens.run(0.05f);
		}
		// Trimmed so whitespace around the server's reply doesn't break the equality checks.
		return ShadowToast.getTextOfLatestToast().trim();
	}

	private static void press(final AlertDialog pDialog, final int pButton) {
		pDialog.getButton(pButton).performClick();
		// Runs the looper for 0.1 s so work posted by the click is processed.
		Screens.run(0.1f);
	}

	/**
	 * Opens a fresh HighScores screen on each call, so each read reflects the server's current
	 * list.
	 */
	private static List<String> rows(final int pLevel) {
		return rows(Screens.launch(HighScores.class, "levelNumber", pLevel));
	}

	private static List<String> rows(final HighScores pScores) {
		final List<String> texts = new ArrayList<String>();
		// Screens.find walks the scene depth-first in child order, which fixes the row order.
		for (final Text text : Screens.find(pScores.getEngine().getScene(), Text.class)) {
			texts.add(text.getText().toString());
		}
		return texts;
	}
}
