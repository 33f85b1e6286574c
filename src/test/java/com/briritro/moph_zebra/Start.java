/*
 * Drives the whole app under Robolectric from its launcher activity through the steps listed in
 * the taps system property. It prints each screen's id-named views and saves a PNG of the screen.
 * run resolves the launcher and opens it; open builds an activity, and follow then opens any
 * in-package activity it starts, so activity tracks the newest screen. step acts on that screen or
 * its open dialog, idles the looper and follows again, and screen prints and draws the result.
 */
package com.briritro.moph_zebra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: Robolectric plays the phone. Run with {@code mvn -q test -Dtest=Start -Dtaps=w3,morph_btn,rb,back}.
 * Each step of taps is a view id name to tap, {@code back} for the device Back key, or {@code ok} / {@code cancel}
 * for the open dialog's buttons. The screen is printed after the start and after each step, and drawn to
 * target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

	/**
	 * open replaces this each time an in-package activity is started; step and screen act on it.
	 */
	private Activity activity;

	@Test
	public void run() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The intent is limited to the app's package; if no launcher activity is declared,
		// resolveActivity returns null and this line throws.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo;
		System.out.println("== 0 start");
		open(launcher.setClassName(info.packageName, info.name));
		screen(0);
		// With no taps, the default splits into one empty entry, which is skipped, so only screen
		// 0 is made; in "w3, ,rb" the blank entry is skipped too, and the steps are numbered 1 and
		// 2.
		String taps = System.getProperty("taps", "");
		int step = 0;
		for (String tap : taps.split(",")) {
			if (tap.trim().isEmpty()) {
				continue;
			}
			System.out.println("== " + ++step + " " + tap.trim());
			step(tap.trim());
			screen(step);
		}
	}

	/** Builds the activity that the intent names and follows whatever it starts in turn. */
	private void open(Intent intent) throws Exception {
		activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		// An activity may start another during its own start-up, as MakeMorphing does without a
		// pick, so the new one is followed at once.
		follow();
	}

	private void follow() throws Exception {
		Intent started = shadowOf(activity).getNextStartedActivity();
		while (started != null) {
			if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
				open(started);
				// open has already followed the new activity, so intents still queued on the old
				// one are left unread.
				return;
			}
			System.out.println("started: " + started.toUri(0));
			started = shadowOf(activity).getNextStartedActivity();
		}
	}

	private void step(String tap) throws Exception {
		// The dialog is looked up before acting, so Back closes an open dialog first; ok or cancel
		// with no dialog open throws.
		AlertDialog dialog = openDialog();
		if (tap.equals("back")) {
			if (dialog != null) {
				dialog.onBackPressed();
			} else {
				activity.onBackPressed();
			}
		} else if (tap.equals("ok") || tap.equals("cancel")) {
			dialog.getButton(tap.equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		} else {
			View view = activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
			if (view == null) {
				throw new IllegalArgumentException("no view " + tap + " on " + activity.getLocalClassName());
			}
			view.performClick();
		}
		// Dialog clicks and other posted work run only when the main looper is idled, so this must
		// come before follow looks for started activities.
		ShadowLooper.idleMainLooper();
		follow();
	}

	private static AlertDialog openDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void screen(int step) throws Exception {
		ShadowLooper.idleMainLooper();
		System.out.println(activity.getLocalClassName());
		View root = activity.getWindow().getDecorView();
		print(root);
		// The size comes from the laid-out decor view under the w360dp-h640dp qualifiers; a zero
		// size would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		AlertDialog dialog = openDialog();
		if (dialog != null) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle());
			View box = dialog.getWindow().getDecorView();
			// The dialog has its own window, so it is drawn centred over the screen: a
			// 300-pixel-wide box on a 1080-pixel screen is shifted right by (1080 - 300) / 2 =
			// 390.
			canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
			box.draw(canvas);
		}
		// Step 3 is saved as 03.png; from step 100 on, the names grow to three digits.
		File file = new File("target/screens", String.format("%02d.png", step));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Each shown view with an id: its text or picture, and "disabled" where it is. */
	private void print(View view) {
		// isShown is false when this view or any ancestor is not visible, so the hidden subtree is
		// skipped as a whole.
		if (!view.isShown()) {
			return;
		}
		// This keeps ids from the app's own resources, whose package byte is 0x7f; framework ids
		// are skipped.
		if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
			String line = activity.getResources().getResourceEntryName(view.getId());
			if (view instanceof TextView) {
				line += " \"" + ((TextView) view).getText() + "\"";
			}
			Drawable shown = view instanceof ImageView
					? (((ImageView) view).getDrawable() != null ? ((ImageView) view).getDrawable() : view.getBackground()) : null;
			int picture = shown != null ? shadowOf(shown).getCreatedFromResId() : 0;
			if (picture > 0) {
				line += " [" + activity.getResources().getResourceEntryName(picture) + "]";
			}
			if (!view.isEnabled()) {
				line += " disabled";
			}
			System.out.println("  " + line);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
