package com.revmob;

/** Stand-in for the RevMob SDK's listener (an ad service, not served). */
public abstract class RevMobAdsListener {
	public void onRevMobAdReceived() {}

	public void onRevMobAdDismissed() {}
}
