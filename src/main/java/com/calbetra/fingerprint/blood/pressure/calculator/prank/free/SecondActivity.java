/*
 * Shows a random fake blood-pressure result in a digital-style font loaded from the assets folder.
 * Random.nextInt(n) returns 0 to n-1, so systolic falls in 112..126, diastolic in 73..86 and pulse
 * in 70..73. The leading spaces only shift the diastolic and pulse text within their views.
 */
package com.calbetra.fingerprint.blood.pressure.calculator.prank.free;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class SecondActivity extends Activity{
	private Typeface tf;
	TextView systolicText,diastolicText,pulse;
	int temp_int,systolic,diastolic,pulse_reading;
	Float f1,f2;
	ImageView img;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.second_activity);
		// createFromAsset throws if the font file is missing from assets.
		tf = Typeface.createFromAsset(getAssets(), "DigitalDismay.otf");
		systolicText = findViewById(R.id.systolic);
		diastolicText = findViewById(R.id.diastolic);
		pulse = findViewById(R.id.pulse);
		Random ran = new Random();
		systolic = ran.nextInt(15) + 112;
		diastolic = ran.nextInt(14) + 73;
		pulse_reading = ran.nextInt(4)+70;
		//Above codes pick random Sys,Dys and pulse readings
		systolicText.setText(""+systolic);
		systolicText.setTypeface(tf);
		diastolicText.setText("  "+diastolic);
		diastolicText.setTypeface(tf);
		pulse.setText("     "+pulse_reading);
		pulse.setTypeface(tf);
	}
}
