/*
 * Stand-in for the ad service's banner view (Google Mobile Ads), which is not served here: a plain
 * View that takes the unit, size and request the app gives it and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Does nothing here, while the SDK frees the ad.
	 */
	public void destroy() {
	}
}
