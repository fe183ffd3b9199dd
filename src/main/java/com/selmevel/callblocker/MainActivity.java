/*
 * Shows the blocked-number list kept by DBHelper, lets the user switch blocking on or off, and
 * adds numbers typed by hand, picked from the call log or picked from a contact. Each add path
 * builds the same dialog from activity_addnumber. It joins the chosen dialing prefix to exactly
 * ten typed characters, asks db.isvalidnumber, stores the number with db.addData, then reloads
 * blockList and rebinds the list. The db, prefs and blockList fields are static and shared by all
 * handlers, and onCreate must open db before any of them runs. The fields name1 and phno2 carry a
 * picked name and number into the dialog. A preferences "counter" decides when an interstitial ad
 * is loaded and shown.
 */
package com.selmevel.callblocker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalrotec.adapter.blocklistAdapter;
import com.zalrotec.database.DBHelper;
import com.zalrotec.model.CallblockerModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends Activity {
	/**
	 * The activity itself; every Dialog built in this class uses it as its context.
	 */
	Context con = this;
	Isblock blocker = new Isblock();
	Button btncontact, btncallLog;
	Button btnaddno, btnplush, btnsetting_1;
	/**
	 * Static, so the list, the database helper and the preferences are shared across instances;
	 * every successful add replaces blockList with a fresh db.getblockno() result.
	 */
	static ArrayList<CallblockerModel> blockList;
	ListView lstblockno;
	Spinner spicode;
	String name, phno, name1, phno2;
	/**
	 * Prefixes offered in each add dialog's spinner; the selected one is joined to the typed
	 * digits, so "+91" and "9876543210" are stored as "+919876543210".
	 */
	private String[] code = { "+91", "+92", "+93", "+94", "+98", "+1", "+7",
			"+27", "+30", "+33", "+39", "+44", "+45", "+52", "+55", "+60",
			"+61", "+62", "+64", "+65", "+81", "+86", "+880", "+964", "+966",
			"+971", "+975", "+977" };
	static DBHelper db;

	static SharedPreferences prefs;
	static final int REQUEST_SELECT_CONTACT = 1;

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window settings come before setContentView, because requestWindowFeature has to be
		// called before content is added.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		lstblockno = (ListView) findViewById(R.id.lstblockno);
		btnplush = (Button) findViewById(R.id.btnplush);
		btnsetting_1 = (Button) findViewById(R.id.btnsetting_1);

		setBanner_Admob();
		Log.e("hi", "hiiii");
		// The int key "s" is only read here for logging; the on/off switch below uses the string
		// keys "isblock" and "setonoff".
		int isblock = prefs.getInt("s", 0);
		Log.e("isblock--", isblock + "--------");
		// Declared final so the anonymous add-number handler further down can reuse this one
		// spinner adapter.
		final ArrayAdapter<String> adpcode = new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_item,code);
		adpcode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		db = new DBHelper(getApplicationContext());
		// If createDataBase or openDataBase throws an IOException, it is printed and onCreate
		// still goes on to call db.getblockno().
		try {
			db.createDataBase();
			db.openDataBase();
		} catch (IOException ex) {

			ex.printStackTrace();
		}
		blockList = db.getblockno();
		for (int i = 0; i < blockList.size(); i++) {
			Log.e("phno--", blockList.get(i).getphno());
		}
		// The adapter is attached only when at least one row exists, so an empty table leaves the
		// ListView with no adapter.
		if (blockList.size() > 0) {
			blocklistAdapter blockAdapter = new blocklistAdapter(
					getApplicationContext(), blockList);
			Log.e("size umesh", blockList.size() + "");
			lstblockno.setAdapter(blockAdapter);
		}

		btnsetting_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(con);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.activity_onoff);

				prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
				// The switch state is the string "true" or "false"; with the default "false", the
				// first opening shows the off button checked.
				String isonoff = prefs.getString("setonoff", "false");

				RadioButton rdion = (RadioButton) dialog.findViewById(R.id.rdion);
				RadioButton rdioff = (RadioButton) dialog.findViewById(R.id.rdioff);

				if (isonoff.matches("true")) {
					Log.e("rdion", "calleedddd");
					rdion.setChecked(true);
					
				}

				if (isonoff.matches("false")) {
					Log.e("rdiofff", "callleddd");
					rdioff.setChecked(true);
			
				}
				dialog.show();

				// Each radio button writes the same value to both "isblock" and "setonoff", so
				// either key can be read as the on/off state.
				rdion.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						Log.e("ON", "Calllelddd");
						// Turning blocking on posts the ongoing notification before the
						// preferences are written.
						sendNotification("Call Blocker is activated");
						Editor editor = prefs.edit();
						editor.putString("isblock", "true");
						editor.commit();

						Editor editor2 = prefs.edit();
						editor2.putString("setonoff", "true");
						editor2.commit();
						prefs.edit().commit();

					}
				});

				rdioff.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.e("OFF", "callledddd");

						// Turning off cancels the notification and writes "false" to the same two
						// keys.
						closeNotification();
						Editor editor = prefs.edit();
						editor.putString("isblock", "false");
						editor.commit();

						Editor editor2 = prefs.edit();
						editor2.putString("setonoff", "false");
						editor2.commit();
						prefs.edit().commit();

					}
				});

			}
		});

		btnplush.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

				// The counter starts at 1 when absent and is raised on each tap: the first tap
				// stores 2, and the fourth tap stores 5 and loads the interstitial.
				int counter = prefs.getInt("counter", 1);
				counter++;
				prefs.edit().putInt("counter", counter).commit();
				// The ad is loaded only when the counter equals exactly 5; an add handler resets
				// it to 1 once it is 5 or more, which restarts the cycle.
				if (counter == 5) {
					loadInterstitial();
				}
				final Dialog dialogplush = new Dialog(con);
				dialogplush.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogplush.setContentView(R.layout.addnew);
				btnaddno = (Button) dialogplush.findViewById(R.id.btnaddno);
				btncontact = (Button) dialogplush.findViewById(R.id.btncontact);
				btncallLog = (Button) dialogplush.findViewById(R.id.btncallLog);

				dialogplush.show();

				btncontact.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The chooser is dismissed before the picker opens, so only one dialog
						// stays on screen.
						dialogplush.dismiss();
						selectContact();

					}
				});

				btncallLog.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogplush.dismiss();

						selectFromCallLogs();
					}
				});

				btnaddno.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogplush.dismiss();
						
						// This reload only feeds the log below; the list view itself is rebound
						// after a successful add.
						blockList = db.getblockno();
						for (int i = 0; i < blockList.size(); i++) {
							Log.e("phno--", blockList.get(i).getphno());
						}
						final Dialog dialog1_new = new Dialog(con);
						dialog1_new.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog1_new.setContentView(R.layout.activity_addnumber);
						dialog1_new.setTitle("Add number");

						final EditText txtname = (EditText) dialog1_new.findViewById(R.id.txtname);
						final EditText txtnumber = (EditText) dialog1_new.findViewById(R.id.txtnumber);
						Button btnadd = (Button) dialog1_new.findViewById(R.id.btnadd);
						spicode = (Spinner) dialog1_new.findViewById(R.id.spicode);

						spicode.setAdapter(adpcode);
						
						btnadd.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								String name = txtname.getText().toString();
								Log.e("name--------", name);

								String phno = txtnumber.getText().toString();
								String code = spicode.getSelectedItem().toString();

								String phno1 = code + phno;

								// Only the typed part must be exactly ten characters, and the
								// prefix is not counted; the last test is already implied by the
								// first.
								if ((phno.length() == 10) && (name.length() != 0) && (phno.length() != 0)) {

									
									// When isvalidnumber returns false, nothing is stored and the
									// "Number already added" toast is shown.
									if (db.isvalidnumber(phno1)) {
										db.addData(name, phno1, "true");

										prefs = PreferenceManager
												.getDefaultSharedPreferences(MainActivity.this);
										int counter = prefs
												.getInt("counter", 1);

										// The counter is reset even if no interstitial has loaded
										// yet, in which case show_interstitialads does nothing.
										if (counter >= 5) {
											prefs.edit().putInt("counter", 1)
													.commit();
											Log.e("show error ----------counter :", counter + "");
											show_interstitialads();

										}

										dialog1_new.dismiss();

										blockList = db.getblockno();
										if (blockList.size() > 0) {
											blocklistAdapter blockAdapter = new blocklistAdapter(
													getApplicationContext(),
													blockList);
											Log.e("size out", blockList.size()
													+ "");
											lstblockno.setAdapter(blockAdapter);
										}
									
									} else {
										dialog1_new.dismiss();
										
										Toast.makeText(
										getApplicationContext(),
										"Number already added", Toast.LENGTH_SHORT).show();

										dialog1_new.dismiss();
									}
									
								} else {
									// An empty number fails both of the first two checks; the
									// second setError replaces the first message, so the user sees
									// "Please input number".
									if (phno.length() != 10)
										txtnumber
												.setError("Invalid Number! OR Remove the spaces");
									if (phno.length() == 0)
										txtnumber.setError("Please input number");
									if (name.length() == 0)
										txtname.setError("Please input name");

								}
							}

							private void showToast(String string) {

							}

						});
						dialog1_new.show();

					}
				});
			}
		});

	}

	// display notification
	int Notification_ID = 1;
	CharSequence contentText = null;

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	public void sendNotification(CharSequence message) {
		// Tapping the notification opens MainActivity through the PendingIntent, and the
		// notification sounds and vibrates with the system defaults.
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		// reference to our source icon
		int icon = R.drawable.callblockerlogo;

		CharSequence tickerText = message;
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		Context context = getApplicationContext();
		CharSequence contentTitle = "Call Blocker";
		// Kept in the contentText field, so it holds the last message posted.
		contentText = message;
		Intent notificationIntent = new Intent(this, MainActivity.class);

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		// sets Notification behaviour
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;

		// An ongoing notification cannot be swiped away; it stays until closeNotification cancels
		// it.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);

		// Notification_ID lets closeNotification() cancel this notification
		mNotificationManager.notify(Notification_ID, notification);
	}

	/**
	 * Uses the same ID as sendNotification, so this cancels the ongoing notification.
	 */
	public void closeNotification() {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		// cancels the ongoing notification
		mNotificationManager.cancel(Notification_ID);
	}

	@SuppressLint("NewApi")
	public void selectFromCallLogs() {
		String[] callLogFields = { android.provider.BaseColumns._ID,
				CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
				CallLog.Calls.DATE };

		// Newest calls first, so the most recent entries head the chooser.
		String ORDER = CallLog.Calls.DATE + " DESC";
		Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
				callLogFields, null, null, ORDER);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		// Move to the first row.
		if (cursor != null && cursor.moveToFirst()) {
			// Use an adapter to fill the data
			final List<Map<String, String>> data = new ArrayList<Map<String, String>>();
			do {
				long time = cursor.getLong(cursor
						.getColumnIndex(CallLog.Calls.DATE));
				// The time is shown as day.month.year hour:minute, in the device locale.
				SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm",
						Locale.getDefault());
				Date resultdate = new Date(time);
				String date = sdf.format(resultdate);
				String number = cursor.getString(cursor
						.getColumnIndex(CallLog.Calls.NUMBER));
				String name = cursor.getString(cursor
						.getColumnIndex(CallLog.Calls.CACHED_NAME));

				Map<String, String> map = new HashMap<String, String>(4);
				map.put("number", number);
				map.put("name", name);
				// visible_name is the cached contact name when there is one and the raw number
				// otherwise, while "number" always holds the raw number.
				if (name != null)
					number = name;
				map.put("visible_name", number);
				map.put("date", date);

				data.add(map);
			} while (cursor.moveToNext());
			// Every row is copied into data before the cursor is closed, so the click listener
			// below reads only from the list.
			if (!cursor.isClosed()) {
				cursor.close();
			}

			// Show a dialog to pick a number
			DialogInterface.OnClickListener numberSelectedListener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int item) {

					// The item index lines up with data because the SimpleAdapter below is built
					// from that same list.
					phno2 = data.get(item).get("number");
					name1 = data.get(item).get("visible_name");
					Log.e("dva.re.number", name1 + "-" + phno2);

					ArrayAdapter<String> adpcode = new ArrayAdapter<String>(
							MainActivity.this, android.R.layout.simple_spinner_item, code);
					adpcode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					final Dialog dialog_from_logs = new Dialog(con);
					dialog_from_logs.requestWindowFeature(Window.FEATURE_NO_TITLE);

					dialog_from_logs.setContentView(R.layout.activity_addnumber);
					final EditText txtname = (EditText) dialog_from_logs.findViewById(R.id.txtname);

					final EditText txtnumber = (EditText) dialog_from_logs.findViewById(R.id.txtnumber);

					Button btnadd = (Button) dialog_from_logs.findViewById(R.id.btnadd);
					spicode = (Spinner) dialog_from_logs.findViewById(R.id.spicode);

					spicode.setAdapter(adpcode);
					
					txtname.setText(name1);

					// Spaces are removed and, if a "+" is present, the first three characters are
					// dropped: "+91 98765 43210" becomes "+919876543210", then "9876543210", which
					// passes the ten-character check.
					phno2 = phno2.replace(" ", "");
					if (phno2.contains("+"))
						phno2 = phno2.substring(3);
					txtnumber.setText(phno2);

					btnadd.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							String name = txtname.getText().toString();
							Log.e("name--------", name);

							String phno = txtnumber.getText().toString();

							String code = spicode.getSelectedItem().toString();
							Log.e("Code", code);
							String phno1 = code + phno;

							// Same checks as in the manual dialog: ten characters, a non-empty
							// name, and an isvalidnumber test on the prefixed number.
							if ((phno.length() == 10) && (name.length() != 0) && (phno.length() != 0)) {


								if (db.isvalidnumber(phno1)) {
									db.addData(name, phno1, "true");

									prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
									int counter = prefs.getInt("counter", 1);

									if (counter >= 5) {
										prefs.edit().putInt("counter", 1).commit();
										Log.e("show error ----------counter :",
												counter + "");
										show_interstitialads();

									}

									dialog_from_logs.dismiss();

									blockList = db.getblockno();
									if (blockList.size() > 0) {
										blocklistAdapter blockAdapter = new blocklistAdapter(getApplicationContext(),
														blockList);
										Log.e("size out", blockList.size() + "");
										lstblockno.setAdapter(blockAdapter);
									}

									
								} else {
									Toast.makeText(getApplicationContext(),
											"This Number already added",
											Toast.LENGTH_SHORT).show();
									dialog_from_logs.dismiss();
								}
							} else {
								if (phno.length() != 10)
									txtnumber.setError("Invalid Number! OR Remove the spaces");
								if (phno.length() == 0)
									txtnumber.setError("Please input number");
								if (name.length() == 0)
									txtname.setError("Please input name");

							}
						}

						private void showToast(String string) {

						}

					});

					dialog_from_logs.show();
				}
			};

			// Create the simple list adapter and populate the dialog with
			// the call log entries
			ListAdapter adapter = new SimpleAdapter(this, data,
					android.R.layout.simple_list_item_2, new String[] {
							"visible_name", "date" }, new int[] {
							android.R.id.text1, android.R.id.text2 });

			dialogBuilder.setAdapter(adapter, numberSelectedListener);
			dialogBuilder.setTitle("Choose from Call Log");
			dialogBuilder.create().show();
		} else if (cursor != null) {
			cursor.close();
		}
	}

	public void selectContact() {
		Log.e("selectcontact", "Callleddd");
		// The picked contact comes back through onActivityResult under REQUEST_SELECT_CONTACT.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
		// Ensure that there's a calling activity to handle the intent
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivityForResult(intent, REQUEST_SELECT_CONTACT);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("onActivityResult", "callleddd");
		// Only a completed contact pick is handled; cancelled picks and other request codes are
		// ignored.
		if (requestCode == REQUEST_SELECT_CONTACT && resultCode == RESULT_OK) {
			// Get the URI and query the content provider for the contact
			Uri contactUri = data.getData();
			String[] projection = null;

			// A null projection returns every column, and DISPLAY_NAME is read from the first row.
			Cursor c = getContentResolver().query(contactUri, projection, null,
					null, null);
			if (c.moveToFirst()) {
				List<String> allNumbers = new ArrayList<String>();

				name1 = c.getString(c
						.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

				Log.e("name","display_name");

				Uri result = data.getData();
				// fetch last path segment from URI and retrieve contactId
				String id = result.getLastPathSegment();
				// get a cursor that points to the desired entries in the
				// Contacts database, using the Phone.CONTENT_URI constant
				Cursor cursor = getContentResolver().query(
						Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID
								+ "=?", new String[] { id }, null);
				int phoneIdx = cursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

				if (cursor.moveToFirst()) {
					// One add dialog is opened for each phone number, so a contact with two
					// numbers opens two stacked dialogs, the later one on top.
					while (cursor.isAfterLast() == false) {
						phno2 = cursor.getString(phoneIdx);

						allNumbers.add(phno2);
						// The cursor moves on before the dialog is built, which is fine because
						// phno2 already holds this row's number.
						cursor.moveToNext();

						ArrayAdapter<String> adpcode = new ArrayAdapter<String>(
								MainActivity.this,
								android.R.layout.simple_spinner_item, code);
						adpcode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						
						final Dialog dialog_from_contact = new Dialog(con);
						dialog_from_contact.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog_from_contact.setContentView(R.layout.activity_addnumber);
						final EditText txtname = (EditText) dialog_from_contact
								.findViewById(R.id.txtname);

						final EditText txtnumber = (EditText) dialog_from_contact
								.findViewById(R.id.txtnumber);

						Button btnadd = (Button) dialog_from_contact
								.findViewById(R.id.btnadd);
						// This local spinner hides the field, so each dialog's listener reads its
						// own spinner rather than the last one assigned.
						final Spinner spicode = (Spinner) dialog_from_contact
								.findViewById(R.id.spicode);

						spicode.setAdapter(adpcode);
						
						txtname.setText(name1);
						phno2 = phno2.replace(" ", "");
						if (phno2.contains("+"))
							phno2 = phno2.substring(3);
						txtnumber.setText(phno2);

						btnadd.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								String name = txtname.getText().toString();
								Log.e("name--------", name);

								String phno = txtnumber.getText().toString();

								String code = spicode.getSelectedItem()
										.toString();
								Log.e("Code", code);
								String phno1 = code + phno;

								if ((phno.length() == 10)
										&& (name.length() != 0)
										&& (phno.length() != 0)) {

									if (db.isvalidnumber(phno1)) {
										db.addData(name, phno1, "true");

										prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
										int counter = prefs.getInt("counter", 1);

										if (counter >= 5) {
											prefs.edit().putInt("counter", 1).commit();
											Log.e("show error ----------counter :",
													counter + "");
											show_interstitialads();

										}

										dialog_from_contact.dismiss();

										blockList = db.getblockno();
										if (blockList.size() > 0) {
											blocklistAdapter blockAdapter = new blocklistAdapter(
													getApplicationContext(),
													blockList);
											Log.e("size out", blockList.size()
													+ "");
											lstblockno.setAdapter(blockAdapter);
										}
										
									} else {
										Toast.makeText(
												getApplicationContext(),
												"This Number already added",
												Toast.LENGTH_SHORT).show();
										dialog_from_contact.dismiss();
									}
								} else {
									if (phno.length() != 10)
										txtnumber
												.setError("Invalid Number! OR Remove the spaces");
									if (phno.length() == 0)
										txtnumber.setError("Please input number");
									if (name.length() == 0)
										txtname.setError("Please input name");

								}
							}

							private void showToast(String string) {

							}

						});

						dialog_from_contact.show();

					}

				}
				// The phone cursor is closed here and the contact cursor just after; both closes
				// sit inside the branches where those cursors were read.
				cursor.close();
			}
			c.close();
		}
	}
	

	private AdView adView;
	private InterstitialAd interstitial;

	public void setBanner_Admob() {
		// The banner is created in code and added to layout_admob_banner, so this must run after
		// setContentView for findViewById to find that layout.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(
				R.string.banner_admob_section_id));
		// 'layout_admob_banner' is the layout where the banner ad is shown
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_admob_banner);
		layout.addView(adView);

		// Requests from the emulator and the listed device ID are marked as test requests.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	public void loadInterstitial() {
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.interstitial_admob_section_id));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

	}

	public void show_interstitialads() {
		// the interstitial is only created once the counter reaches 5
		if (interstitial != null && interstitial.isLoaded()) {
			// An ad that is still loading, or was never requested, is silently skipped.
			interstitial.show();

		}

	}

	@Override
	public void onBackPressed() {
		// Back finishes this activity right away.
		super.finish();
	}

}
