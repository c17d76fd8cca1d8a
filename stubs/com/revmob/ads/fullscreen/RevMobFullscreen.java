package com.revmob.ads.fullscreen;

import android.app.Activity;
import android.graphics.Color;

import com.revmob.RevMobAdsListener;

import stubs.FullScreenStandIn;

/** Stand-in for RevMob's full-screen ad (an ad service, not served): a red FullScreenStandIn. */
public class RevMobFullscreen extends FullScreenStandIn {
	private final RevMobAdsListener listener;

	public RevMobFullscreen(Activity activity, RevMobAdsListener listener) {
		super(activity, Color.rgb(198, 40, 40));
		this.listener = listener;
	}

	@Override
	protected void onLoaded() {
		listener.onRevMobAdReceived();
	}

	@Override
	protected void onClosed() {
		listener.onRevMobAdDismissed();
	}
}
