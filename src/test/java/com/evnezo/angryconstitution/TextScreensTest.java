/*
 * Checks the two reading screens. Each has exactly one ScrollView, and that view's TextViews, in
 * order, hold either the seven article strings or the twenty-seven amendment strings. Each text is
 * compared with the launched activity's own string resources.
 */
package com.evnezo.angryconstitution;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {
	@Test
	public void theConstitutionShowsItsSevenArticles() {
		assertScrollingText(TextConstitution.class, R.string.textconst, R.string.textconst2, R.string.textconst3,
				R.string.textconst4, R.string.textconst5, R.string.textconst6, R.string.textconst7);
	}

	@Test
	public void theAmendmentsShowAllTwentySeven() {
		assertScrollingText(TextAmendments.class, R.string.amend1, R.string.amend2, R.string.amend3, R.string.amend4,
				R.string.amend5, R.string.amend6, R.string.amend7, R.string.amend8, R.string.amend9, R.string.amend10,
				R.string.amend11, R.string.amend12, R.string.amend13, R.string.amend14, R.string.amend15, R.string.amend16,
				R.string.amend17, R.string.amend18, R.string.amend19, R.string.amend20, R.string.amend21, R.string.amend22,
				R.string.amend23, R.string.amend24, R.string.amend25, R.string.amend26, R.string.amend27);
	}

	/**
	 * Launches the screen with an empty intent and compares its scrolling texts one by one with
	 * the given resource ids.
	 */
	private static void assertScrollingText(final Class<? extends Activity> pScreen, final int... pStrings) {
		final Activity screen = Screens.launch(pScreen, new Intent());
		final List<ScrollView> scrolls = Screens.find(screen.getWindow().getDecorView(), ScrollView.class);
		assertEquals(1, scrolls.size());
		// The ScrollView itself is no TextView, so only its descendants are found, in depth-first
		// order.
		final List<TextView> texts = Screens.find(scrolls.get(0), TextView.class);
		// The count must match exactly, so an extra or missing TextView fails before any text is
		// compared.
		assertEquals(pStrings.length, texts.size());
		for (int i = 0; i < pStrings.length; i++) {
			// The strings are resolved through the same activity, so they follow its
			// configuration.
			assertEquals(screen.getString(pStrings[i]), texts.get(i).getText().toString());
		}
	}
}
