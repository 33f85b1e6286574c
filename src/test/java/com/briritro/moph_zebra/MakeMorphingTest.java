/*
 * Robolectric tests of the MakeMorphing screen, reached the way a user reaches it. morph() picks
 * an animal on AnimalsSelect, taps the morph button and builds MakeMorphing from the intent the
 * picker started. The tests check the picture sequence and arrows for the chosen animal, and the
 * intents that its buttons and the Back key start.
 */
package com.briritro.moph_zebra;

import static com.briritro.moph_zebra.AnimalsSelectTest.assertArrows;
import static com.briritro.moph_zebra.AnimalsSelectTest.drawable;
import static com.briritro.moph_zebra.AnimalsSelectTest.picker;
import static com.briritro.moph_zebra.AnimalsSelectTest.press;
import static com.briritro.moph_zebra.AnimalsSelectTest.shownResId;
import static com.briritro.moph_zebra.AnimalsSelectTest.tap;
import static com.briritro.moph_zebra.AnimalsSelectTest.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakeMorphingTest {

	@Before
	public void setUp() {
		AnimalsSelectTest.resetParams();
	}

	/** Picks the slot on the picker's first page after the given taps and opens the morph screen. */
	private static MakeMorphing morph(String... taps) {
		AnimalsSelect activity = picker();
		for (String name : taps) {
			tap(activity, name);
		}
		tap(activity, "morph_btn");
		// Building from the picker's own intent carries whatever the picker put in it, so the
		// morph screen sees the pick as the app passes it.
		return Robolectric.buildActivity(MakeMorphing.class, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	private static void assertShows(Activity activity, String picture, int left, int right) {
		assertEquals(drawable(activity, picture), shownResId(((ImageView) view(activity, "main_img")).getDrawable()));
		assertArrows(activity, left, right);
	}

	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void stepsThroughTheChosenAnimal() {
		// Animal 2 has three pictures, w2_, w2_0 and w2_w32_. The left arrow hides on the first
		// and the right arrow on the last, and the left taps walk back through them.
		MakeMorphing activity = morph("w2");
		assertShows(activity, "w2_", View.INVISIBLE, View.VISIBLE);
		tap(activity, "rb");
		assertShows(activity, "w2_0", View.VISIBLE, View.VISIBLE);
		tap(activity, "rb");
		assertShows(activity, "w2_w32_", View.VISIBLE, View.INVISIBLE);
		tap(activity, "lb");
		assertShows(activity, "w2_0", View.VISIBLE, View.VISIBLE);
		tap(activity, "lb");
		assertShows(activity, "w2_", View.INVISIBLE, View.VISIBLE);
	}

	@Test
	public void combinedEntriesCount() {
		// Two right taps reach page 16, so slot 1 is animal 17; its sequence also includes a
		// picture that lists 17 among other animals.
		MakeMorphing activity = morph("rb", "rb", "w1");
		assertShows(activity, "w1_w17_", View.INVISIBLE, View.VISIBLE);
		tap(activity, "rb");
		assertShows(activity, "w17_w21_w12_", View.VISIBLE, View.INVISIBLE);
	}

	@Test
	public void withoutPickerStartsPicker() {
		// Built without the picker's intent, the screen starts the picker itself.
		MakeMorphing activity = Robolectric.buildActivity(MakeMorphing.class).setup().get();
		assertEquals(AnimalsSelect.class.getName(), started(activity));
	}

	@Test
	public void backStartsPickerWithInterstitialEveryOtherTime() {
		MakeMorphing activity = morph("w5");
		tap(activity, "back_btn");
		assertEquals(AnimalsSelect.class.getName(), started(activity));
		// With ads_was_show reset to 0, the back requests flip it 1, 0, 1, and each one starts the
		// picker again.
		assertEquals(1, Params.ads_was_show);
		activity.onBackPressed();
		assertEquals(AnimalsSelect.class.getName(), started(activity));
		assertEquals(0, Params.ads_was_show);
		activity.onBackPressed();
		assertEquals(1, Params.ads_was_show);
	}

	@Test
	public void storeDialogsOpenTheirPages() {
		MakeMorphing activity = morph("w1");
		tap(activity, "wp_btn");
		press(AlertDialog.BUTTON_POSITIVE);
		// Each dialog's OK opens a store details page, one for each package id.
		assertEquals("market://details?id=com.example.morph_zebra_wp", shadowOf(activity).getNextStartedActivity().getDataString());
		tap(activity, "rate_btn");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.example.moph_zebra", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
