// Stand-in for the StartApp ad SDK, which no registry serves: it shows no ads and only lets the app run.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	/**
	 * The body is empty here, while the StartApp SDK's showSplash puts up a splash ad screen over
	 * the calling activity.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
