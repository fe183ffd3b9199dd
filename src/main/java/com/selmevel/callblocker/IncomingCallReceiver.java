/*
 * Reacts to phone-state broadcasts. It returns unless the state is ringing and the default
 * preference isblock reads true; otherwise it opens the block-list database, looks up the incoming
 * number and ends the call through TelecomManager when any row matches.
 */
package com.selmevel.callblocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zalrotec.database.DBHelper;

import java.io.IOException;

/**
 * Ends a ringing call from a number in the block list while "isblock" is "true" in the default
 * preferences; other calls are left alone.
 */
public class IncomingCallReceiver extends BroadcastReceiver {

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// matches is a full-string regex test, so only the exact text true passes; a missing
		// preference defaults to false and returns early.
		if (!TelephonyManager.EXTRA_STATE_RINGING.equals(state)
				|| !prefs.getString("isblock", "false").matches("true"))
			return;

		String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		DBHelper db = new DBHelper(context);
		try {
			// An IOException is only printed, and the lookup below still runs.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (db.getphno(incomingNumber).size() > 0) {
			Log.e("block", incomingNumber);
			TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
			telecom.endCall();
		}
	}
}
