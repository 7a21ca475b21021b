/*
 * Robolectric test that finds the launcher activity through the package manager's launch intent
 * instead of naming it, and checks that it is StartActivity. It then walks through the gender
 * choice: choosing one picture switches it to its "2" image and resets the other, and the first
 * choice makes the next button clickable. Clicking next must then start MainActivity.
 */
package com.calbetra.fingerprint.blood.pressure.calculator.prank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	private static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The cast of Class.forName's result to Class<Activity> cannot be checked at run time, hence
	 * the suppression.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void launcherPicksGenderThenNextOpensMain() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
		// Building with the launch intent itself gives the activity the same intent that a
		// launcher tap would.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(StartActivity.class, activity.getClass());
		// Next must stay unclickable until a gender is chosen.
		assertFalse(activity.findViewById(R.id.next_button).isClickable());

		activity.findViewById(R.id.male_pic).performClick();
		assertEquals(R.drawable.male2, image(activity, R.id.male_pic));
		assertEquals(R.drawable.female, image(activity, R.id.female_pic));
		assertTrue(activity.findViewById(R.id.next_button).isClickable());

		// Choosing the other picture swaps both images; this checks that the choice is exclusive.
		activity.findViewById(R.id.female_pic).performClick();
		assertEquals(R.drawable.male, image(activity, R.id.male_pic));
		assertEquals(R.drawable.female2, image(activity, R.id.female_pic));

		activity.findViewById(R.id.next_button).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
