/*
 * A full-screen, untitled screen for switching blocking on and off with two radio buttons, plus a
 * button that opens MainActivity and closes this screen. Turning blocking on writes
 * "isblock"="true" to the default shared preferences, writes "setonoff"="true" to the private
 * preference file "com.selmevel.callblocker" and posts an ongoing notification. Turning it off
 * writes "false" to both and cancels that notification. On each start the screen checks the radio
 * button that matches the stored "setonoff" value.
 */
package com.selmevel.callblocker;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;

public class Isblock extends Activity {

	RadioButton rdion;
	RadioButton rdioff;
	Button btncall;
	CharSequence contentText = null;
	Context con = this;
	int Notification_ID = 1;
	/**
	 * Static, so every instance and both click listeners share the one handle that onCreate
	 * assigns.
	 */
	static SharedPreferences prefs;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_onoff);
		prefs = getSharedPreferences("com.selmevel.callblocker", MODE_PRIVATE);
		// Defaults to the empty string, so on first run neither branch below matches and neither
		// radio button is checked by this code.
		String isonoff = prefs.getString("setonoff", "");

		rdion = (RadioButton) findViewById(R.id.rdion);
		rdioff = (RadioButton) findViewById(R.id.rdioff);
		btncall = (Button) findViewById(R.id.btncall);
		// This reads the checked state set by the inflated layout, before the stored value is
		// applied below, so it stores "false" only when the layout itself starts with the off
		// button checked.
		if (rdioff.isChecked()) {
			Log.e("ischeck", "callleeeed");

			SharedPreferences.Editor e = prefs.edit();

			e.putString("setonoff", "false");
			e.commit();
			prefs.edit().commit();
		}
		// matches treats its argument as a regular expression, but a plain literal like "true"
		// must match the whole string, so this acts as an equality test.
		if (isonoff.matches("true")) {
			Log.e("rdion", "calleedddd");
			rdion.setChecked(true);
		}
		if (isonoff.matches("false")) {
			Log.e("rdiofff", "callleddd");
			rdioff.setChecked(true);
		}
		rdion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("ON", "Calllelddd");
				sendNotification("Call Blocker is activated");
				// The "isblock" flag lives in the default preferences, separate from "setonoff" in
				// the private file that this screen reads back.
				SharedPreferences settings = PreferenceManager
						.getDefaultSharedPreferences(con);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("isblock", "true");
				editor.commit();
				SharedPreferences.Editor e = prefs.edit();

				e.putString("setonoff", "true");
				e.commit();
				prefs.edit().commit();


			}
		});

		rdioff.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("OFF", "callledddd");
				// Cancels by the same Notification_ID (1) that sendNotification posts under.
				closeNotification();
				SharedPreferences settings;

				settings = PreferenceManager
						.getDefaultSharedPreferences(con);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("isblock", "false");
				editor.commit();
				
				SharedPreferences.Editor e = prefs.edit();

				e.putString("setonoff", "false");
				e.commit();
				prefs.edit().commit();

			}
		});

btncall.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Intent in=new Intent(Isblock.this,MainActivity.class);
		startActivity(in);
		finish();
	}
});
	}

	/**
	 * Builds the notification with the older constructor and setLatestEventInfo, hence the
	 * suppressed deprecation warning on onCreate. FLAG_ONGOING_EVENT keeps it from being swiped
	 * away, so only closeNotification removes it. Tapping it opens MainActivity through a
	 * PendingIntent with request code 0 and no flags. Posting again under the same id replaces the
	 * earlier notification rather than adding a second one.
	 */
	public void sendNotification(CharSequence Message) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		// Set the icon, scrolling text and timestamp
		int icon = R.drawable.callblockerlogo;
		CharSequence tickerText = Message;
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		Context context = getApplicationContext();
		CharSequence contentTitle = "Call Blocker";
		contentText = Message;
		Intent notificationIntent = new Intent(this, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		notification.defaults |= Notification.DEFAULT_VIBRATE; // Set default
																// vibrate
		notification.defaults |= Notification.DEFAULT_SOUND; // Set default
																// sound
		notification.flags |= Notification.FLAG_ONGOING_EVENT; // Set Ongoing
																// Event
		// Notification Flag

		
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);

		// Pass the Notification to the NotificationManager:
		mNotificationManager.notify(Notification_ID, notification);

	}

	/**
	 * Cancels the "activated" notification posted under the same Notification_ID.
	 */
	public void closeNotification() {

		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
		// Cancel Notification

		
		mNotificationManager.cancel(Notification_ID);

		
	}
}
