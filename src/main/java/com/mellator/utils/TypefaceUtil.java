/*
 * Builds a Typeface from an asset file and writes it by reflection into the static Typeface field
 * whose name is given, so later reads of that field return the asset font. Any failure is only
 * logged, and the field keeps its old value.
 */
package com.mellator.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Puts a font from the assets in place of one of Typeface's static default typefaces, so every
 * view that asks for that default draws with the app's font.
 */
public class TypefaceUtil {

	public static void overrideFont(Context context, String defaultFontNameToOverride,
			String customFontFileNameInAssets) {
		try {
			Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(),
					customFontFileNameInAssets);
			Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
			defaultFontTypefaceField.setAccessible(true);
			defaultFontTypefaceField.set(null, customFontTypeface);
		} catch (Exception e) {
			Log.e("TypefaceUtil", "Can not set custom font " + customFontFileNameInAssets
					+ " instead of " + defaultFontNameToOverride, e);
		}
	}
}
