/*
 * Adapts RevMob full-screen ads to FullAds. Each load makes a new RevMobFullscreen that replaces
 * the last one, and its listener turns received and dismissed into cached and closed. showAd shows
 * the newest one.
 */
package com.melrivo.android.ads;

import android.app.Activity;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.fullscreen.RevMobFullscreen;

/** RevMob full-screen ads. */
public class RevmobAds extends FullAds {
	private final Activity activity;
	private final RevMob revmob;
	private RevMobFullscreen fullscreen;

	public RevmobAds(Activity activity) {
		this.activity = activity;
		revmob = RevMob.start(activity);
	}

	@Override
	protected void load() {
		fullscreen = revmob.createFullscreen(activity, new RevMobAdsListener() {
			@Override
			public void onRevMobAdReceived() {
				cached();
			}

			@Override
			public void onRevMobAdDismissed() {
				closed();
			}
		});
	}

	@Override
	protected void showAd() {
		fullscreen.show();
	}
}
