/*
 * Launches SplashActivity as the launcher would and waits up to five seconds for its thread. Then
 * checks that it started MainActivity and finished, and that MainActivity's buttons draw with the
 * asset font.
 */
package com.selmevel.callblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher, as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashHandsOverToMainActivityAndSerifIsTheAppFont() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// The bounded join keeps a stuck splash thread from hanging the test.
		splash.thread.join(5000);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		Typeface drawn = ((Button) main.findViewById(R.id.btnplush)).getTypeface();
		// Typeface.SERIF itself must now hold the font built from fonts/ComicSansMSBold.ttf, which
		// is what TypefaceUtil.overrideFont does to a static default.
		assertEquals(Typeface.SERIF, drawn);
		assertEquals(Typeface.createFromAsset(app.getAssets(), "fonts/ComicSansMSBold.ttf"), drawn);
	}
}
