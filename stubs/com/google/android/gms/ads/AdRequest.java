/*
 * Stand-in for the ad service's ad request (Google Mobile Ads), which is not served here: the
 * request the builder makes goes nowhere.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		/**
		 * The id is ignored here.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
