/*
 * Starts SplashActivity from the package's launch intent, waits on its thread and builds
 * MainActivity from the intent the splash started. Then prints the list adapter's rows and renders
 * the window into a PNG.
 */
package com.selmevel.callblocker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import com.zalrotec.model.CallblockerModel;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does (MyApp, then the launcher activity), lets the splash hand over
 * to MainActivity, prints its list and saves the screen to target/main-screen.png. Not a test:
 * the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// The join has no timeout and blocks until the splash thread ends, after which the started
		// MainActivity intent can be read.
		splash.thread.join();
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		ListAdapter rows = main.lstblockno.getAdapter();
		System.out.println("Blocked numbers on " + main.getClass().getSimpleName() + ":");
		// An adapter that is null or empty prints none, and the loop's null check then skips it.
		if (rows == null || rows.getCount() == 0)
			System.out.println("  none");
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			CallblockerModel row = (CallblockerModel) rows.getItem(i);
			System.out.println("  " + row.getphno() + "  " + row.getname());
		}

		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// The native graphics mode set on the class is what makes the bitmap hold real pixels; the
		// bitmap takes the decor view's laid-out size.
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, since FileOutputStream does not create folders;
		// quality 100 is ignored for lossless PNG.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/main-screen.png");
	}
}
