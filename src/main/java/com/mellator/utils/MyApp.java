/*
 * Replaces the SERIF typeface with a bundled font asset when the application process starts.
 */
package com.mellator.utils;

import android.app.Application;

public class MyApp extends Application{

    @Override
    public void onCreate() {
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/ComicSansMSBold.ttf");
    }
}
