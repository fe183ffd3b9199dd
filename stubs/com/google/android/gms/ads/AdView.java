// Stand-in for the ad service's banner view (Google Mobile Ads), which can't be had here: an empty
// view of the banner's size that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize = new AdSize(0, 0);

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Ignores the unit id, which the real AdView keeps to know which ads to request.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	/** No ad service is reached, so no ad is loaded. */
	public void loadAd(AdRequest adRequest) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures the stub as the ad size in dp times the screen density. For example, BANNER at
		// density 2 asks for 640 by 100 pixels, as limited by the parent.
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
