/*
 * Drives MainActivity's add and delete flows through its views under Robolectric and checks both
 * the database, read back through DBHelper, and the list adapter. tapPlusThen opens the plus menu
 * and picks one of its options. fillAndAdd types into the dialog that option opened. stored and
 * listed turn rows into "number name" strings for comparison. Call log and contact data come from
 * RoboCursor results set on the shadow content resolver.
 */
package com.selmevel.callblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.zalrotec.database.DBHelper;
import com.zalrotec.model.CallblockerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding and deleting numbers from the main screen, and the interstitial counter. */
@RunWith(RobolectricTestRunner.class)
public class AddNumberTest {

	/**
	 * JUnit builds a new test object for each test, so each test gets a freshly set-up
	 * MainActivity.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	private Dialog tapPlusThen(int button) {
		activity.findViewById(R.id.btnplush).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// The option's own dialog is now the latest one, so that is what comes back.
		return ShadowDialog.getLatestDialog();
	}

	private static void fillAndAdd(Dialog dialog, String name, String number) {
		((EditText) dialog.findViewById(R.id.txtname)).setText(name);
		((EditText) dialog.findViewById(R.id.txtnumber)).setText(number);
		dialog.findViewById(R.id.btnadd).performClick();
	}

	private List<String> stored() {
		List<String> rows = new ArrayList<String>();
		// getblockno gives rows newest first, as the order asserted in
		// addFromContactOpensOneDialogPerPhoneNumber shows.
		for (CallblockerModel row : new DBHelper(activity).getblockno())
			rows.add(row.getphno() + " " + row.getname());
		return rows;
	}

	private List<String> listed() {
		ListView list = activity.findViewById(R.id.lstblockno);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			CallblockerModel row = (CallblockerModel) list.getAdapter().getItem(i);
			rows.add(row.getphno() + " " + row.getname());
		}
		return rows;
	}

	@Test
	public void addByHandStoresCodeAndNumberAndReloadsTheList() {
		fillAndAdd(tapPlusThen(R.id.btnaddno), "Ann", "9876543210");
		// The typed 9876543210 is saved with the default country code in front, as +919876543210.
		assertEquals(List.of("+919876543210 Ann"), stored());
		assertEquals(List.of("+919876543210 Ann"), listed());
	}

	@Test
	public void addByHandRejectsWrongLengthEmptyFieldsAndRepeats() {
		Dialog dialog = tapPlusThen(R.id.btnaddno);
		EditText name = dialog.findViewById(R.id.txtname);
		EditText number = dialog.findViewById(R.id.txtnumber);
		fillAndAdd(dialog, "Ann", "987654321");
		assertEquals("Invalid Number! OR Remove the spaces", number.getError().toString());
		fillAndAdd(dialog, "Ann", "");
		assertEquals("Please input number", number.getError().toString());
		fillAndAdd(dialog, "", "9876543210");
		assertEquals("Please input name", name.getError().toString());
		assertEquals(List.of(), stored());

		// The first valid add succeeds. A second dialog with the same number but another name is
		// refused with a toast, and the stored name stays Ann.
		fillAndAdd(dialog, "Ann", "9876543210");
		fillAndAdd(tapPlusThen(R.id.btnaddno), "Bob", "9876543210");
		assertEquals("Number already added", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("+919876543210 Ann"), stored());
	}

	@Test
	public void addFromCallLogOffersNewestFirstAndPrefillsTheNumber() {
		RoboCursor calls = new RoboCursor();
		calls.setColumnNames(List.of("_id", CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE));
		calls.setResults(new Object[][] {
				{ 2L, "+91 98765 43210", null, 2000L },
				{ 1L, "+91 91234 56789", "Carl", 1000L } });
		shadowOf(activity.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);

		tapPlusThen(R.id.btncallLog);
		// The activity must query the call log sorted by date, newest first; RoboCursor records
		// the sort order it was asked for.
		assertEquals(CallLog.Calls.DATE + " DESC", calls.sortOrder);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Choose from Call Log", shadowOf(chooser).getTitle().toString());
		// Row 1 has a cached name, so the chooser shows Carl for it.
		assertEquals("Carl", ((Map<?, ?>) chooser.getListView().getAdapter().getItem(1)).get("visible_name"));

		shadowOf(chooser).clickOnItem(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Picking row 0 strips the spaces and the +91 prefix from +91 98765 43210 before
		// prefilling the number field.
		assertEquals("9876543210", ((EditText) dialog.findViewById(R.id.txtnumber)).getText().toString());
		dialog.findViewById(R.id.btnadd).performClick();
		// With no cached name, the raw call-log number is kept as the saved name.
		assertEquals(List.of("+919876543210 +91 98765 43210"), stored());
	}

	@Test
	public void addFromContactOpensOneDialogPerPhoneNumber() throws Exception {
		ComponentName picker = new ComponentName("com.android.contacts", "Picker");
		// Registering an activity for ACTION_PICK on contacts lets the contact chooser resolve, so
		// the activity can start it for a result.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(picker);
		IntentFilter filter = new IntentFilter(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_TYPE);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(picker, filter);
		Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
		RoboCursor contacts = new RoboCursor();
		contacts.setColumnNames(List.of(ContactsContract.Contacts.DISPLAY_NAME));
		contacts.setResults(new Object[][] { { "Dana" } });
		shadowOf(activity.getContentResolver()).setCursor(contact, contacts);
		RoboCursor phones = new RoboCursor();
		phones.setColumnNames(List.of(Phone.NUMBER));
		phones.setResults(new Object[][] { { "+91 98765 43210" }, { "9123456789" } });
		shadowOf(activity.getContentResolver()).setCursor(Phone.CONTENT_URI, phones);

		tapPlusThen(R.id.btncontact);
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(contact));
		// The contact id is the last path segment of the picked URI, here 7, and it is passed as
		// the phone query's selection argument.
		assertEquals(List.of("7"), List.of(phones.selectionArgs));

		List<Dialog> shown = ShadowDialog.getShownDialogs();
		Dialog second = shown.get(shown.size() - 1);
		// Each phone number of the contact gets its own dialog, in cursor order, so the first
		// number's dialog is the earlier one.
		Dialog first = shown.get(shown.size() - 2);
		assertEquals("9876543210", ((EditText) first.findViewById(R.id.txtnumber)).getText().toString());
		assertEquals("9123456789", ((EditText) second.findViewById(R.id.txtnumber)).getText().toString());
		second.findViewById(R.id.btnadd).performClick();
		assertEquals(List.of("+919123456789 Dana"), stored());
		((Spinner) first.findViewById(R.id.spicode)).setSelection(11);
		first.findViewById(R.id.btnadd).performClick();
		assertEquals(List.of("+449876543210 Dana", "+919123456789 Dana"), stored());
	}

	@Test
	public void deleteButtonRemovesThatRowAndReloads() {
		fillAndAdd(tapPlusThen(R.id.btnaddno), "Ann", "9876543210");
		fillAndAdd(tapPlusThen(R.id.btnaddno), "Bob", "9123456789");
		ListView list = activity.findViewById(R.id.lstblockno);
		// Rows are newest first, so position 1 is Ann. A view built with no convertView still
		// carries a working delete button.
		list.getAdapter().getView(1, null, list).findViewById(R.id.btndelete).performClick();
		assertEquals(List.of("+919123456789 Bob"), stored());
		assertEquals(List.of("+919123456789 Bob"), listed());
	}

	@Test
	public void fourthPlusTapLoadsAnInterstitialAndTheNextAddResetsTheCounter() {
		for (int i = 0; i < 4; i++)
			tapPlusThen(R.id.btnaddno).dismiss();
		// The counter starts at 1 and each plus tap adds one, so four taps leave 5.
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counter", 1));
		fillAndAdd(tapPlusThen(R.id.btnaddno), "Ann", "9876543210");
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counter", 1));
		// The add sets the counter back to 1. No activity starts, because the InterstitialAd stub
		// never reports a loaded ad.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
