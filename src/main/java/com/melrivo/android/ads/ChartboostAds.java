/*
 * Adapts Chartboost's static interstitial calls to FullAds. load caches an interstitial, showAd
 * shows it, and the delegate set in the constructor turns cache and close callbacks into cached
 * and closed, which update FullAds' loaded state. The activity is kept only to pass on to
 * Chartboost's lifecycle calls.
 */
package com.melrivo.android.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/** Chartboost interstitials. The activity hands on its lifecycle and back presses. */
public class ChartboostAds extends FullAds {
	/**
	 * load and showAd use this one location, so showAd finds the ad that load cached.
	 */
	private static final String LOCATION = "Default";
	private final Activity activity;

	public ChartboostAds(Activity activity, String appId, String appSignature) {
		this.activity = activity;
		Chartboost.startWithAppId(activity, appId, appSignature);
		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public void didCacheInterstitial(String location) {
				cached();
			}

			@Override
			public void didCloseInterstitial(String location) {
				closed();
			}
		});
	}

	@Override
	protected void load() {
		Chartboost.cacheInterstitial(LOCATION);
	}

	@Override
	protected void showAd() {
		Chartboost.showInterstitial(LOCATION);
	}

	/** Closes a showing ad and says whether it did. */
	public boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}

	public void onStart() {
		Chartboost.onStart(activity);
	}

	public void onResume() {
		Chartboost.onResume(activity);
	}

	public void onPause() {
		Chartboost.onPause(activity);
	}

	public void onStop() {
		Chartboost.onStop(activity);
	}

	public void onDestroy() {
		Chartboost.onDestroy(activity);
	}
}
