/*
 * Robolectric tests for MainActivity that press and lift its scanner view with touch events and
 * advance the main looper frame by frame. They then check the scanner, seek bar and thumb images,
 * the vibration, the "Calculating ..." dialog and whether SecondActivity starts. setUp builds a
 * fresh, resumed activity for each test and fixes the media length, so the timings each test waits
 * are measured against a 4000 ms sound. The last test opens the info popup and checks that the
 * scanner ignores touches until the popup is dismissed.
 */
package com.calbetra.fingerprint.blood.pressure.calculator.prank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ImageView scanner;

	@Before
	public void setUp() {
		// Every media source reports a 4000 ms length and no preparation delay, so sound started
		// by a scan is still playing when the held-scan test has waited its 3500 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		// With the choreographer paused, animation frames run only as the main looper's clock is
		// advanced, which frames() does.
		ShadowChoreographer.setPaused(true);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		scanner = activity.findViewById(R.id.scanner);
	}

	private boolean touch(int action) {
		// Sends one event at the fixed point (10, 10) with downTime 0, and returns whether the
		// scanner consumed it.
		return scanner.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
	}

	private int image(int id) {
		// Gives the drawable resource id that the ImageView's current image was created from, so
		// tests compare resource ids rather than pixels.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private void frames(long millis) {
		// Advances in 16 ms steps, about one frame each; 3500 ms gives 219 steps (t = 0, 16, ...,
		// 3488), which is 3504 ms of looper time.
		for (long t = 0; t < millis; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void heldScanVibratesCalculatesAndOpensReadings() throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		frames(3500);
		// After a 3.5 s hold, the first seek bar image must be ray_14 and the scanner box green.
		assertEquals(R.drawable.ray_14, image(R.id.seekbarImg1));
		assertEquals(R.drawable.box_green, image(R.id.scanner));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Calculating ...", shadowOf(dialog).getMessage().toString());
		// CalculateTask sleeps 2 s on a background thread before it posts the result
		for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			// Up to 100 polls of 50 ms give the background task about 5 s of real time; idling the
			// looper after each sleep lets its posted result start the next activity.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(SecondActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Taking the activity through pause, stop, restart, start and resume must turn the scanner
		// back to red.
		controller.pause().stop().restart().start().resume();
		assertEquals(R.drawable.box_red, image(R.id.scanner));
	}

	@Test
	public void soundShorterThanTheScanEndsWithoutCrash() {
		// This overrides setUp's provider so the sound lasts 2000 ms; the first press is lifted at
		// 2500 ms, after the sound has ended, and the second press is held for 3500 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		touch(MotionEvent.ACTION_DOWN);
		frames(2500);
		touch(MotionEvent.ACTION_UP);
		assertEquals(R.drawable.box_red, image(R.id.scanner));
		touch(MotionEvent.ACTION_DOWN);
		frames(3500);
		assertEquals(R.drawable.box_green, image(R.id.scanner));
		// A showing dialog proves the second scan still reached the calculating stage after the
		// shorter sound had ended.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void earlyLiftShowsRedAndNoResult() {
		touch(MotionEvent.ACTION_DOWN);
		// A lift after 1000 ms is well short of the 3500 ms that completes a scan in the first
		// test.
		frames(1000);
		touch(MotionEvent.ACTION_UP);
		frames(3500);
		assertEquals(R.drawable.box_red, image(R.id.scanner));
		assertEquals(R.drawable.red_thumb, image(R.id.print_icon));
		// No dialog and no started activity means an early lift never reaches the calculation.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void infoPopupShowsHelpAndBlocksScannerUntilDismissed() throws Exception {
		View info = activity.findViewById(R.id.info);
		info.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View content = popup.getContentView();
		assertEquals("How to Use", ((TextView) content.findViewById(R.id.pop_up_gun)).getText().toString());
		// The help text must equal the asset read as UTF-8; the path is relative to the working
		// directory, so the test has to run from the module folder.
		assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/info.txt")), "UTF-8"),
				((TextView) content.findViewById(R.id.scroll_text)).getText().toString());
		assertFalse(info.isClickable());
		// While the popup shows, the scanner does not consume a touch, so no scan can begin.
		assertFalse(touch(MotionEvent.ACTION_DOWN));

		// Dismissing through the popup's own button must close it and make the info view clickable
		// again.
		content.findViewById(R.id.dismiss).performClick();
		assertFalse(popup.isShowing());
		assertTrue(info.isClickable());
	}
}
