/*
 * Robolectric test that starts SecondActivity and checks its three readings: each text is a fixed
 * run of leading spaces followed by an integer within an inclusive range, shown in the
 * DigitalDismay.otf font.
 */
package com.calbetra.fingerprint.blood.pressure.calculator.prank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

	private static void assertReading(Activity activity, int id, String padding, int low, int high) {
		TextView view = activity.findViewById(id);
		String text = view.getText().toString();
		assertTrue(text, text.startsWith(padding));
		// Any extra space or non-digit after the padding makes parseInt throw and the test error;
		// for example, "  80" with padding "  " gives 80, but "   80" fails.
		int reading = Integer.parseInt(text.substring(padding.length()));
		assertTrue(text, reading >= low && reading <= high);
		assertEquals("DigitalDismay.otf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void readingsAreInRangeInTheDigitalFont() {
		Activity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
		assertReading(activity, R.id.systolic, "", 112, 126);
		assertReading(activity, R.id.diastolic, "  ", 73, 86);
		// Pulse has the narrowest range, 70 to 73 inclusive, after five spaces of padding.
		assertReading(activity, R.id.pulse, "     ", 70, 73);
	}
}
