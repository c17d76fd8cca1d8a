package com.google.android.gms.ads;

/** Stand-in for AdMob's AdRequest (an ad service, not served): it carries nothing, as no network is asked. */
public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder {
		/**
		 * Ignores the id, unlike AdMob, which records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
