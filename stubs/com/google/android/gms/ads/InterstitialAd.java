package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;

import stubs.FullScreenStandIn;

/** Stand-in for AdMob's interstitial (an ad service, not served): a blue FullScreenStandIn. */
public class InterstitialAd extends FullScreenStandIn {
	private AdListener listener;

	public InterstitialAd(Context context) {
		super(context, Color.rgb(21, 101, 192));
	}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignores the request, unlike AdMob, which fetches an ad with it.
	 */
	public void loadAd(AdRequest request) {
		load();
	}

	@Override
	protected void onLoaded() {
		listener.onAdLoaded();
	}
}
