package com.google.android.gms.ads;

/** Stand-in for AdMob's AdListener (an ad service, not served). */
public abstract class AdListener {
	public void onAdLoaded() {}

	public void onAdFailedToLoad(int errorCode) {}
}
