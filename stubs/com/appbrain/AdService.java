/*
 * Stand-in for the AppBrain ad service's ads, which is not served here: the offer wall and the
 * interstitial are never shown.
 */
package com.appbrain;

import android.app.Activity;

public class AdService {
	public void showOfferWall(Activity activity) {
	}

	/**
	 * Always false, while AppBrain's returns true when it shows one.
	 */
	public boolean maybeShowInterstitial(Activity activity) {
		return false;
	}
}
