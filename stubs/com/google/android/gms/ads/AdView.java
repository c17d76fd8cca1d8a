package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Stand-in for AdMob's banner (an ad service, not served): a solid placeholder of its AdSize that loads on the main looper's next turn, without network. */
public class AdView extends View {
	private AdSize size;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(255, 160, 0));
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports a load and ignores the request, unlike AdMob, which fetches over the network
	 * and can fail.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onAdLoaded();
		});
	}

	/** Releases the banner: a load still pending reports nothing. */
	public void destroy() {
		listener = null;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
	}
}
