package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.RevMobFullscreen;

/** Stand-in for the RevMob SDK (an ad service, not served): it makes full-screen ads without network. */
public final class RevMob {
	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	/** Makes a full-screen ad and starts loading it. */
	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		RevMobFullscreen fullscreen = new RevMobFullscreen(activity, listener);
		fullscreen.load();
		return fullscreen;
	}
}
