/*
 * Stores one number and turns blocking on or off in the default preferences. It then sends ringing
 * broadcasts and counts how often the receiver ends a call, using a shadow TelecomManager that
 * replaces endCall.
 */
package com.selmevel.callblocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.zalrotec.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

/** A ringing call from a listed number is ended while blocking is on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingCallReceiverTest.CountingTelecomManager.class)
public class IncomingCallReceiverTest {

	/** Stands in for the phone's telecom service and counts the calls it ends. */
	@Implements(TelecomManager.class)
	public static class CountingTelecomManager extends ShadowTelecomManager {
		/**
		 * The field is static so that the shadow instance and the test share it; ring sets it to 0
		 * before every broadcast.
		 */
		static int ended;

		@Implementation
		@Override
		public boolean endCall() {
			ended++;
			// Reports success without touching any real call.
			return true;
		}
	}

	private final Context app = RuntimeEnvironment.getApplication();

	private int ring(String number) {
		CountingTelecomManager.ended = 0;
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
		// The broadcast is delivered on the main looper, so the looper must be idled for onReceive
		// to run before the count is read.
		shadowOf(Looper.getMainLooper()).idle();
		return CountingTelecomManager.ended;
	}

	@Test
	public void endsListedCallsOnlyWhileBlockingIsOn() throws Exception {
		DBHelper db = new DBHelper(app);
		db.createDataBase();
		db.addData("Ann", "+919876543210", "true");
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("isblock", "true").commit();
		// The ringing number is written in the same +91 form as the stored one; a number that is
		// not stored ends nothing.
		assertEquals(1, ring("+919876543210"));
		assertEquals(0, ring("+919123456789"));

		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("isblock", "false").commit();
		assertEquals(0, ring("+919876543210"));
	}
}
