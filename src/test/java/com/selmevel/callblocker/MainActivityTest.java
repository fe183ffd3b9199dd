/*
 * Seeds the database before MainActivity is built, so its setup loads the rows. Then checks the
 * list order, the menu, back, and that the banner layout holds the ad view.
 */
package com.selmevel.callblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zalrotec.database.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** The main screen's list, menu and back, and its banner. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listShowsStoredNumbersNewestFirstMenuInflatesAndBackFinishes() throws Exception {
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		db.addData("Ann", "+919876543210", "true");
		db.addData("Bob", "+441234567890", "true");

		// Built after seeding, because the list is filled during setup.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.lstblockno);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		// Bob was added last yet sits at position 0, so the list shows the newest row first.
		assertEquals("+441234567890", ((TextView) first.findViewById(R.id.lblphno)).getText().toString());
		assertEquals("Bob", ((TextView) first.findViewById(R.id.lblname)).getText().toString());

		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
		activity.onBackPressed();
		// Back finishes the activity rather than leaving it running.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerSitsInItsLayout() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout banner = activity.findViewById(R.id.layout_admob_banner);
		// The AdView here is the stub, an empty view that loads no ad.
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}
}
