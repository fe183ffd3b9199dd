/*
 * Checks that both blocking switches write the isblock preference that IncomingCallReceiver reads.
 * MainActivity's settings dialog also posts or cancels an ongoing notification and saves setonoff
 * in the default preferences. The Isblock screen saves setonoff in a separate named preferences
 * file. Each newly opened dialog or screen restores its radio buttons from the saved state.
 */
package com.selmevel.callblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Turning blocking on and off from MainActivity's dialog and the Isblock screen. */
@RunWith(RobolectricTestRunner.class)
public class BlockingSwitchTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
	/**
	 * Shadowing the app's NotificationManager lets the test read posted notifications by id and
	 * count what is left after a cancel.
	 */
	private final ShadowNotificationManager notifications =
			shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	private Dialog openSwitch(MainActivity activity) {
		// Each call clicks the settings button again and returns the dialog that click opened.
		activity.findViewById(R.id.btnsetting_1).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void settingsDialogPostsNotificationStoresAndShowsTheState() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		openSwitch(activity).findViewById(R.id.rdion).performClick();
		// Choosing on posts notification id 1. Tapping it opens MainActivity, and the ongoing flag
		// keeps the user from swiping it away.
		Notification on = notifications.getNotification(1);
		assertEquals("Call Blocker", on.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Call Blocker is activated", on.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue((on.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(MainActivity.class.getName(),
				shadowOf(on.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("true", defaults.getString("isblock", ""));
		assertEquals("true", defaults.getString("setonoff", ""));
		assertTrue(((RadioButton) openSwitch(activity).findViewById(R.id.rdion)).isChecked());

		openSwitch(activity).findViewById(R.id.rdioff).performClick();
		// Choosing off cancels that notification, leaving none.
		assertEquals(0, notifications.size());
		assertEquals("false", defaults.getString("isblock", ""));
		assertEquals("false", defaults.getString("setonoff", ""));
		assertTrue(((RadioButton) openSwitch(activity).findViewById(R.id.rdioff)).isChecked());
	}

	@Test
	public void isblockScreenStoresTheChoiceShowsItAgainAndOpensTheList() {
		// Isblock writes setonoff to this named file, not to the defaults, while isblock still
		// goes to the defaults.
		SharedPreferences named = app.getSharedPreferences("com.selmevel.callblocker", Context.MODE_PRIVATE);
		Isblock screen = Robolectric.buildActivity(Isblock.class).setup().get();
		screen.rdion.performClick();
		assertEquals("true", named.getString("setonoff", ""));
		assertEquals("true", defaults.getString("isblock", ""));
		// A second Isblock instance shows on as checked, so the screen reads its state back when
		// it is created.
		assertTrue(Robolectric.buildActivity(Isblock.class).setup().get().rdion.isChecked());

		screen.rdioff.performClick();
		assertEquals(0, notifications.size());
		assertEquals("false", named.getString("setonoff", ""));
		assertEquals("false", defaults.getString("isblock", ""));
		Isblock again = Robolectric.buildActivity(Isblock.class).setup().get();
		assertTrue(again.rdioff.isChecked());

		again.btncall.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		// btncall starts MainActivity and finishes the Isblock screen.
		assertTrue(again.isFinishing());
	}
}
