/*
 * Takes numeric screen and event ids; what each id means is up to the implementation.
 */
package com.boontaran.games.superplatformer.tracker;

/** Hears the game's screens and events by id. */
public interface GameTracker {
	void trackScreen(int id);

	void trackEvent(int id);
}
