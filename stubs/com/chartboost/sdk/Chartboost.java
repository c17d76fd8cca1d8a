package com.chartboost.sdk;

import android.app.Activity;
import android.graphics.Color;

import stubs.FullScreenStandIn;

/** Stand-in for the Chartboost SDK (an ad service, not served): one interstitial, a green FullScreenStandIn, without network. */
public final class Chartboost {
	private static ChartboostDelegate delegate;
	private static FullScreenStandIn interstitial;
	private static String location;

	/**
	 * The app id and signature are ignored in this stub, unlike Chartboost, which uses them to
	 * identify the app.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		interstitial = new FullScreenStandIn(activity, Color.rgb(46, 125, 50)) {
			@Override
			protected void onLoaded() {
				delegate.didCacheInterstitial(location);
			}

			@Override
			protected void onClosed() {
				delegate.didCloseInterstitial(location);
			}
		};
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void cacheInterstitial(String adLocation) {
		location = adLocation;
		interstitial.load();
	}

	/**
	 * The location is ignored, unlike in Chartboost.
	 */
	public static void showInterstitial(String adLocation) {
		interstitial.show();
	}

	/** Closes a showing ad and says whether it did. */
	public static boolean onBackPressed() {
		return interstitial.close();
	}

	public static void onStart(Activity activity) {}

	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}

	public static void onStop(Activity activity) {}

	/** The ad closes with its activity. */
	public static void onDestroy(Activity activity) {
		interstitial.close();
	}
}
