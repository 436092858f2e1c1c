/*
 * Robolectric tests that launch MainActivity through its launcher intent and check the grid,
 * banner, consent form, sound playback, analytics hit, back confirmation and rotation. launch()
 * runs before each test and takes the activity through setup(), so whatever shows at start already
 * exists. click() runs queued main-thread work before any assertion.
 */
package com.quanenex.soundsofafrica;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void launch() {
		// Uses the package's launch intent so the activity carries the launcher category that the
		// first test asserts.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quanenex.soundsofafrica");
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		activity = controller.get();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper lets dialog listeners and posted work finish before the caller
		// asserts.
		shadowOf(getMainLooper()).idle();
	}

	private boolean logged(String tag, String text) {
		// Matches any message under the tag that contains the text, not only an exact message.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void startShowsSixteenCellsAndBanner() {
		assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
		GridView grid = activity.findViewById(R.id.gridview);
		assertEquals(16, grid.getAdapter().getCount());
		// Index 15 is the last cell, so its label must name sound 16.
		assertEquals("Sound 16", ((TextView) grid.getAdapter().getView(15, null, grid)).getText());
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText());
	}

	@Test
	public void consentFormShowsBothOptionsAndClosesOnPick() {
		// Relies on the consent form being the newest dialog right after launch.
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(form.isShowing());
		// An AlertDialog hides a button that was never set, so both being visible proves both ad
		// options were enabled.
		assertEquals(View.VISIBLE, form.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.VISIBLE, form.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		click(form, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(form.isShowing());
		assertTrue(logged("SplashScreen", "Closed"));
		// The choice is now stored, so a second launch must show no new dialog and the latest
		// dialog stays the same object.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void tapPlaysItsSoundAndSendsScreenHit() {
		GridView grid = activity.findViewById(R.id.gridview);
		ShadowSoundPool pool = shadowOf(activity.sp);
		// Position 0 must play sound1 and position 15 sound16; the negative checks catch an
		// off-by-one mapping.
		grid.performItemClick(null, 0, 0);
		assertTrue(pool.wasResourcePlayed(R.raw.sound1));
		assertFalse(pool.wasResourcePlayed(R.raw.sound2));
		grid.performItemClick(null, 15, 15);
		assertTrue(pool.wasResourcePlayed(R.raw.sound16));
		assertFalse(pool.wasResourcePlayed(R.raw.sound15));
		// The hit is read from the Tracker log, where &cd holds the screen name and &t the hit
		// type.
		assertTrue(logged("Tracker", "&cd=главный экран") && logged("Tracker", "&t=screenview"));
	}

	@Test
	public void backAsksAndOnlyYesQuits() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.back_btn1), shadowOf(dialog).getTitle());
		// Answering No must leave the activity running; only Yes finishes it.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rotationKeepsTheSameActivity() {
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// configurationChange recreates the activity unless it handles the change itself, so
		// getting the same instance back proves it handles orientation changes.
		controller.configurationChange(landscape);
		assertSame(activity, controller.get());
	}
}
