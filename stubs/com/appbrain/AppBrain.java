/*
 * Stand-in for the AppBrain ad service, which is not served here: init must come before getAds,
 * as in the real service, and the ads it hands out show nothing.
 */
package com.appbrain;

import android.content.Context;

public final class AppBrain {
	private static AdService ads;

	public static void init(Context context) {
		if (ads == null) ads = new AdService();
	}

	public static AdService getAds() {
		if (ads == null) throw new IllegalStateException("AppBrain.init was not called");
		return ads;
	}
}
