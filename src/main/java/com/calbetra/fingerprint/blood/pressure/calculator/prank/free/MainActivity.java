/*
 * Runs a fake fingerprint scan: pressing the scanner box plays a sound and starts the scan-line
 * animation, and the animation's start callback sets the thermometer running. Lifting the finger
 * stops the sound, hides the thermometer and turns the box red. If the animation ends while the
 * finger is still down, the box turns green, the phone vibrates and CalculateTask shows a
 * two-second progress dialog before opening SecondActivity. A handler loop started in onCreate
 * reposts itself every 100 ms until onDestroy, and steps the thermometer image from the shared
 * fields thermometerRunning, count, ms and count1. While the help popup from the info icon is
 * open, touch_check is false and scanner touches are ignored.
 */
package com.calbetra.fingerprint.blood.pressure.calculator.prank.free;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {
	
	private ProgressDialog dialog;
	/**
	 * Cleared while the help popup is showing; the scanner's touch listener then returns false and
	 * does nothing.
	 */
	Boolean touch_check=true;
	ImageView scanner,PrintIcon,ScanLine, thermometer, info;
	Boolean fingerLifted;
	SeekBar seek;
	/**
	 * count counts down from 4 and ms is its 21-tick sub-counter; count1 grows by 8 each tick and
	 * picks the thermometer frame.
	 */
	int ms, count, count1;
	private Boolean thermometerRunning;
	double counter, checker;
	private MediaPlayer mediaPlayer;
	/**
	 * Created on the UI thread, so the posted runnables run there and may touch views directly.
	 */
	private Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkStatus = true;
		fingerLifted = false;
		count = 0; ms = 0;
		count1 = 0;
		thermometerRunning = false;
		// Window features must be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		setContentView(R.layout.activity_main);
		
		ScanLine=findViewById(R.id.scan_line);
		PrintIcon = findViewById(R.id.print_icon);
		scanner=findViewById(R.id.scanner);
		thermometer = findViewById(R.id.seekbarImg1);
		info = findViewById(R.id.info);
		
		info.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blocks the scanner and stops a second popup from being opened until Dismiss is
				// pressed.
				touch_check=false;
				info.setClickable(false);
				LayoutInflater layoutInflater 
			       = (LayoutInflater)getBaseContext()
			        .getSystemService(LAYOUT_INFLATER_SERVICE);  
		    	View popupView = layoutInflater.inflate(R.layout.popup, null);  
		    	final PopupWindow popupWindow = new PopupWindow(
		    			popupView, 
		    	      LayoutParams.WRAP_CONTENT,  
		    		  LayoutParams.WRAP_CONTENT);  // pop window here
		    	TextView popupTitle = popupView.findViewById(R.id.pop_up_gun);
		    	TextView scroll_text = popupView.findViewById(R.id.scroll_text);
		    	scroll_text.setTextSize(10);
		    	scroll_text.setTextColor(Color.WHITE);		    	
		    	popupTitle.setText("How to Use");
		    	Read_File r=new Read_File(getBaseContext());
		    	scroll_text.setText(r.LoadData("info.txt"));
		    	Button btnDismiss = popupView.findViewById(R.id.dismiss);
		    	btnDismiss.setOnClickListener(new Button.OnClickListener(){

		    		@Override
		    		public void onClick(View v) {
		    			// Re-enables scanner touches and the info icon together with closing the
		    			// popup.
		    			touch_check=true;
		    			info.setClickable(true);
		    			popupWindow.dismiss();
		    		} 	    		
		    	});
				popupWindow.showAtLocation(info, Gravity.CENTER, 0, 0);
			}
		});
		
		 // Started once here; the runnable reposts itself, so calling this again would run two
		 // loops at once.
		 animate();
	final Animation anim1 = AnimationUtils.loadAnimation(this,R.drawable.move_anim);
	anim1.setAnimationListener(new Animation.AnimationListener() 
	{
		@Override
		public void onAnimationEnd(Animation animation) {
			Log.e("Animation End","Animation End");
			if (mediaPlayer != null) mediaPlayer.stop();
			// fingerLifted is set only on ACTION_UP and cleared on ACTION_DOWN. The result step
			// therefore runs only if the finger stayed down until the scan line finished.
			if(!fingerLifted)
			checkStatus = true;
			// checkStatus is false after both ACTION_DOWN and ACTION_UP, so here it is true only
			// through the fingerLifted test above.
			if(checkStatus)
			{
			scanner.setImageResource(R.drawable.box_green);
			Vibrator v=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(100);
			// The vibration lasts 100 ms; the task then owns the next two seconds before the
			// result screen.
			new CalculateTask().execute();
			}
			counter = 0;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			Toast.makeText(getApplicationContext(), "Repeat Method", Toast.LENGTH_SHORT).show();
			Log.e("Repeat Method","Repeat Method");
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// Arms the thermometer loop: on the first tick ms drops to -1, so ms becomes 20 and
			// count becomes 3. count1 is not reset here.
			count = 4;
			ms = 0;
			thermometerRunning = true;
			thermometer.setVisibility(View.VISIBLE);
		}

	});
	scanner.setOnTouchListener(new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if(touch_check)
			{
			// This block runs for every event, including ACTION_MOVE, which changes no state in
			// the switch below.
			scanner.setImageResource(R.drawable.box_green);
			PrintIcon.setVisibility(View.VISIBLE);
			ScanLine.bringToFront();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				PrintIcon.setImageResource(R.drawable.green_thumb);
				playSound(R.raw.scanning);
				ScanLine.startAnimation(anim1);
				fingerLifted = false;
				// Set false so a result is shown only through the fingerLifted check in
				// onAnimationEnd.
				checkStatus = false;
				break;
			case MotionEvent.ACTION_UP:
				Log.e("Action up","Action up");
				checkStatus = false;
				if (mediaPlayer != null) mediaPlayer.stop();
				thermometerRunning = false;
				count1 = 0;
				thermometer.setVisibility(View.INVISIBLE);
				scanner.setImageResource(R.drawable.box_red);
				PrintIcon.setImageResource(R.drawable.red_thumb);
				// checkStatus was just set false, so fingerLifted becomes true and a pending
				// animation end skips the result step.
				if (checkStatus==false) fingerLifted = true;
				scanner.setImageResource(R.drawable.box_red);
				PrintIcon.setImageResource(R.drawable.red_thumb);
				ScanLine.clearAnimation();
				break;
			}
			// Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
			return true;
			}
			else
			return false;
		}
	});
}
	Boolean checkStatus = true;
	// Steps the thermometer image every 100 ms while a scan is running
	private void animate() {
	// Reposts every 100 ms whether or not the thermometer is running; only onDestroy removes it.
	handler.postDelayed(new Runnable() {
		@Override
		public void run() {
			if (thermometerRunning) {
				ms--;
				// Trace from count 4, ms 0: count reaches 3 on tick 1, then 2, 1, 0, -1 on ticks
				// 22, 43, 64, 85, and tick 86 stops the loop.
				if (count < 0) {
					thermometerRunning = false;
				} else {
					if (ms < 0) {
						ms = 20;
						count--;
					}
					// Frames change only while count1 is 8 to 112, the first 14 ticks (1.4 s);
					// after that ray_14 stays shown.
					count1+=8;
					if(count1 == 8)
					{
						thermometer.setImageResource(R.drawable.ray_1);
					}
					else if(count1 == 16)
					{
						thermometer.setImageResource(R.drawable.ray_2);
					}
					else if(count1 == 24)
					{
						thermometer.setImageResource(R.drawable.ray_3);
					}
					else if(count1 == 32)
					{
						thermometer.setImageResource(R.drawable.ray_4);
					}
					else if(count1 == 40)
					{
						thermometer.setImageResource(R.drawable.ray_5);
					}
					else if(count1 == 48)
					{
						thermometer.setImageResource(R.drawable.ray_6);
					}
					else if(count1 == 56)
					{
						thermometer.setImageResource(R.drawable.ray_7);
					}
					else if(count1 == 64)
					{
						thermometer.setImageResource(R.drawable.ray_8);
					}
					else if(count1 == 72)
					{
						thermometer.setImageResource(R.drawable.ray_9);
					}
					else if(count1 == 80)
					{
						thermometer.setImageResource(R.drawable.ray_10);
					}
					else if(count1 == 88)
					{
						thermometer.setImageResource(R.drawable.ray_11);
					}
					else if(count1 == 96)
					{
						thermometer.setImageResource(R.drawable.ray_12);
					}
					else if(count1 == 104)
					{
						thermometer.setImageResource(R.drawable.ray_13);
					}
					else if(count1 == 112)
					{
						thermometer.setImageResource(R.drawable.ray_14);
					}
				}
			}
			animate();
		}
	}, 100);
}
	@Override
	protected void onStart() {
		super.onStart();
		scanner.setImageResource(R.drawable.box_red);
		PrintIcon.setImageResource(R.drawable.red_thumb);
	}	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending runnable so the loop stops and no longer touches this activity's
		// views.
		handler.removeCallbacksAndMessages(null);
	}
	private class CalculateTask extends AsyncTask<Void,Void,Void>
	{

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(MainActivity.this, "",
					"Calculating ...", true);
				dialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// The fixed two-second pause on the background thread is the whole "calculation".
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Dismissed on the UI thread before the result screen is opened.
			dialog.dismiss();
				Intent intent = new Intent(getApplicationContext(), SecondActivity.class);
				startActivity(intent);
		}
	}
	public void playSound(int sound){
		try {
			
			// Releases the previous player so repeated presses do not leave players holding
			// resources.
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(this,sound);
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Releases the player when the clip ends and clears the field, so the later
					// null checks skip stop().
					mp.stop();
					mp.release();
					mediaPlayer = null;
				}
			});
		} catch (Exception e) {
		}
	}
}
