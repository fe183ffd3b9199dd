// Stand-in for the ad service's full-screen ad (Google Mobile Ads), which can't be had here: it
// loads nothing, so it is never loaded and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** No ad service is reached, so the ad stays unloaded. */
	public void loadAd(AdRequest adRequest) {
	}

	/**
	 * Fixed at false, unlike the real class, which turns true once an ad has loaded, so code that
	 * checks it before show never shows an ad.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
