/*
 * Lets the user pick a male or female picture before opening MainActivity, and runs StartApp ads
 * around that screen. Tapping either picture swaps both images so only the chosen one shows its
 * alternate drawable, and makes Next clickable; the choice itself is not stored or passed on. The
 * ad object is created in onCreate and told about each pause and resume.
 */
package com.calbetra.fingerprint.blood.pressure.calculator.prank.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class StartActivity extends Activity implements OnClickListener {
	private Button next;
	private ImageView male,female;
	TextView select;
	private StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The splash is requested with the saved state before the SDK init and the content view.
		StartAppAd.showSplash(this, savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		initAds();
		setContentView(R.layout.activity_start);
		male=findViewById(R.id.male_pic);
		female=findViewById(R.id.female_pic);
		next=findViewById(R.id.next_button);

		select = findViewById(R.id.select);
		male.setOnClickListener(this);
		female.setOnClickListener(this);
		next.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this call has to come after it to keep
		// Next disabled until a picture is chosen.
		next.setClickable(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.male_pic:
			male.setImageResource(R.drawable.male2);
			female.setImageResource(R.drawable.female);
			next.setClickable(true);
			break;
		case R.id.female_pic:
			male.setImageResource(R.drawable.male);
			female.setImageResource(R.drawable.female2);
			next.setClickable(true);
			break;
		case R.id.next_button:
			Intent i1 = new Intent(StartActivity.this, MainActivity.class);
			startActivity(i1);
			break;
		default:
			break;
		}
	}
	private void initAds(){
		startAppAd = new StartAppAd(this);
		// Also called here in onCreate, so it runs again when the lifecycle's own onResume
		// follows.
		startAppAd.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

}
