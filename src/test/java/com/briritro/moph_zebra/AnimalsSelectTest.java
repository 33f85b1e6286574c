/*
 * Robolectric tests of the AnimalsSelect picker that drive it through views found by id name. They
 * check its pictures, its arrows, the static Params fields it writes, and the dialogs and intents
 * it starts. Each test resets Params, builds a resumed picker with picker(), taps views with tap()
 * and answers dialogs with press(). MakeMorphingTest imports these static helpers, so changing
 * them changes both classes.
 */
package com.briritro.moph_zebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AnimalsSelectTest {

	/** Params is static and outlives each test. */
	static void resetParams() {
		// These are the values a fresh launch sees; the tests pair page with page_animals as page
		// = (page_animals - 1) × 8, for example 2 with 8 and 5 with 32.
		Params.a_preload = 0;
		Params.ads_was_show = 0;
		Params.page_animals = 1;
		Params.page = 0;
		Params.main_animal = 0;
	}

	@Before
	public void setUp() {
		resetParams();
	}

	static AnimalsSelect picker() {
		// setup() runs create, start and resume, so the views are laid out and the start-up work
		// has run before any check.
		return Robolectric.buildActivity(AnimalsSelect.class).setup().get();
	}

	static View view(Activity activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	static void tap(Activity activity, String name) {
		view(activity, name).performClick();
	}

	static int shownResId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static int drawable(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
	}

	/** Visibility of the left and right arrows, which both screens have. */
	static void assertArrows(Activity activity, int left, int right) {
		assertEquals(left, view(activity, "lb").getVisibility());
		assertEquals(right, view(activity, "rb").getVisibility());
	}

	/** Presses a button of the dialog that is open now and lets its click run. */
	static void press(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog is still returned after it is dismissed, so this confirms that one is
		// actually open.
		assertTrue(dialog.isShowing());
		dialog.getButton(which).performClick();
		// An AlertDialog button delivers its click through a message on the main looper, so its
		// listener, and any activity it starts, runs only once the looper is idled here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Slots 1..8 show animals page+1.. by picture and name; slots past 39 are hidden. */
	private void assertPage(AnimalsSelect activity, int page) {
		for (int slot = 1; slot <= 8; slot++) {
			// Slot s holds animal page + s: on page 32, slots 1 to 7 show 33 to 39, and slot 8,
			// which would be animal 40, must be hidden.
			int animal = page + slot;
			if (animal > 39) {
				assertEquals(View.INVISIBLE, view(activity, "a" + slot).getVisibility());
				continue;
			}
			assertEquals(View.VISIBLE, view(activity, "a" + slot).getVisibility());
			assertEquals(drawable(activity, "w" + animal), shownResId(view(activity, "w" + slot).getBackground()));
			String name = animal == 35 ? "Cat" : "Animal " + animal;
			assertEquals(name, ((TextView) view(activity, "t" + slot)).getText().toString());
		}
	}

	@Test
	public void startShowsFirstPage() {
		AnimalsSelect activity = picker();
		assertPage(activity, 0);
		assertArrows(activity, View.INVISIBLE, View.VISIBLE);
		assertFalse(view(activity, "morph_btn").isEnabled());
		assertEquals(1, Params.a_preload);
		assertTrue(AnimalsSelect.mInterstitialAd.isLoaded());
	}

	@Test
	public void pagingRightToLastPageAndBack() {
		AnimalsSelect activity = picker();
		// performClick fires even on a hidden arrow, so this checks that page stays 0 rather than
		// going below the first page.
		tap(activity, "lb");
		assertEquals(0, Params.page);
		for (int i = 0; i < 5; i++) {
			// Pages step by 8 and reach 32 after five taps; there the right arrow hides.
			tap(activity, "rb");
		}
		assertEquals(32, Params.page);
		assertPage(activity, 32);
		assertArrows(activity, View.VISIBLE, View.INVISIBLE);
		for (int i = 0; i < 4; i++) {
			tap(activity, "lb");
		}
		assertPage(activity, 0);
		assertArrows(activity, View.INVISIBLE, View.VISIBLE);
	}

	@Test
	public void pickingSlotSetsAnimalAndCreateStartsMorph() {
		AnimalsSelect activity = picker();
		tap(activity, "rb");
		tap(activity, "w3");
		// One right tap gives page 8, so slot 3 is animal 8 + 3 = 11.
		assertEquals(11, Params.main_animal);
		assertEquals(drawable(activity, "w11"), shownResId(((ImageView) view(activity, "main_animal")).getDrawable()));
		assertTrue(view(activity, "morph_btn").isEnabled());
		tap(activity, "morph_btn");
		assertEquals(MakeMorphing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void madeAgainOnLaterPageKeepsArrows() {
		// These are set before building; the picker must open on the stored page, not page 0, with
		// the left arrow shown.
		Params.page_animals = 2;
		Params.page = 8;
		AnimalsSelect activity = picker();
		assertPage(activity, 8);
		assertEquals(View.VISIBLE, view(activity, "lb").getVisibility());
		tap(activity, "lb");
		assertPage(activity, 0);

		Params.page_animals = 5;
		Params.page = 32;
		activity = picker();
		assertArrows(activity, View.VISIBLE, View.INVISIBLE);
	}

	@Test
	public void exitDialogAndAlternatingInterstitial() {
		AnimalsSelect activity = picker();
		tap(activity, "exit_btn");
		// ads_was_show flips 1, 0, 1 over three exit requests, whether they come from the button
		// or the Back key, and each request opens the exit dialog.
		assertEquals(1, Params.ads_was_show);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.onBackPressed();
		assertEquals(0, Params.ads_was_show);
		press(AlertDialog.BUTTON_POSITIVE);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

		tap(activity, "exit_btn");
		assertEquals(1, Params.ads_was_show);
		// InterstitialAd.show() clears the loaded flag and only loadAd sets it, so this checks
		// that an ad is loaded again after the exits.
		assertTrue(AnimalsSelect.mInterstitialAd.isLoaded());
	}

	@Test
	public void moreGamesAndPrivacyOpenTheirPages() {
		AnimalsSelect activity = picker();
		tap(activity, "more_btn");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://search?q=pub:ExampleGames", shadowOf(activity).getNextStartedActivity().getDataString());

		tap(activity, "privacy_btn");
		// Privacy opens its page at once, with no dialog.
		Intent privacy = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertTrue(privacy.getDataString().startsWith("https://"));
	}

	@Test
	public void connectivityCheckFollowsTheNetwork() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This connected Wi-Fi network becomes what getActiveNetworkInfo returns.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A new picker is built after each change because the flag is checked straight after
		// setup; with no active network it is false.
		assertTrue(picker().if_internet_ok);
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(picker().if_internet_ok);
	}
}
