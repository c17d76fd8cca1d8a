package com.chartboost.sdk;

/** Stand-in for the Chartboost SDK's delegate (an ad service, not served). */
public abstract class ChartboostDelegate {
	public void didCacheInterstitial(String location) {}

	public void didCloseInterstitial(String location) {}
}
