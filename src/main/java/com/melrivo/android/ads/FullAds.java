/*
 * Subclasses wrap one SDK: they implement load and showAd and call cached and closed from its
 * callbacks, and show does nothing until cached has run.
 */
package com.melrivo.android.ads;

/**
 * A full-screen ad network. With auto-load on, an ad is requested at once and again after each close.
 * A cached ad makes isLoaded() true and calls onCached; a closed one makes it false and calls onClosed.
 */
public abstract class FullAds {
	public interface Listener {
		void onClosed();

		void onCached();
	}

	private Listener listener;
	private boolean autoLoad;
	private boolean loaded;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) showAd();
	}

	protected void cached() {
		loaded = true;
		// A listener must be set before the first callback, because it is called without a null
		// check.
		listener.onCached();
	}

	protected void closed() {
		loaded = false;
		listener.onClosed();
		if (autoLoad) load();
	}

	protected abstract void load();

	protected abstract void showAd();
}
