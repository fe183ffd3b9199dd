/*
 * Shows the splash layout in portrait, waits about two seconds on a background thread, then starts
 * MainActivity and closes itself, so the splash is left out of the back stack.
 */
package com.selmevel.callblocker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

public class SplashActivity extends Activity {
	Thread thread;

	protected void onCreate(Bundle savedInstanceState) {
		Log.e("splash", "Callleddd");
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_splash);

		thread = new Thread() {

			public void run() {
				try {
					synchronized (this) {
						// Any exception while waiting is swallowed, and the finally block still
						// moves on to MainActivity.
						wait(2000);
					}
				} catch (Exception e) {

				} finally {

					checkrun();
					finish();
				}

			}
		};

		thread.start();
	}

	private void checkrun() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);

	}

}
