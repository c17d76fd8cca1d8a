/*
 * Runs a loop of three single-colour screens and reports each screen's arrival to the tracker by
 * number. create gives each screen three actions: one for show, one for touch and one for BACK.
 * Touch and BACK mostly call setScreen, which hides the current screen and shows the next. Each
 * show installs a fresh input handler, so input always reaches the screen on display.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.ScreenUtils;
import com.boontaran.games.superplatformer.tracker.GameTracker;

/**
 * The game: a menu, a level and the level-complete screen, each reporting itself to the tracker. Levels
 * and art are engine scenes and art, not written here: each screen is a placeholder that clears to its
 * own colour. A touch moves on; BACK goes back, and from the menu exits.
 */
public class SuperPlatformer extends Game {
	private final GameTracker tracker;
	private Placeholder menu, level, levelComplete;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void create() {
		// If BACK is not caught, it goes to the system rather than to the screens' keyDown.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		// On the menu, BACK only reports event 105 and the menu stays on screen.
		menu = new Placeholder(Color.NAVY, () -> tracker.trackScreen(101), () -> setScreen(level), () -> tracker.trackEvent(105));
		level = new Placeholder(Color.FOREST, () -> {
			tracker.trackScreen(1);
			tracker.trackEvent(3);
		}, () -> setScreen(levelComplete), () -> setScreen(menu));
		// Event 2 is reported before screen 103, and both touch and BACK lead back to the menu.
		levelComplete = new Placeholder(Color.GOLD, () -> {
			tracker.trackEvent(2);
			tracker.trackScreen(103);
		}, () -> setScreen(menu), () -> setScreen(menu));
		setScreen(menu);
	}

	private static class Placeholder extends ScreenAdapter {
		private final Color color;
		private final Runnable shown, touched, back;

		Placeholder(Color color, Runnable shown, Runnable touched, Runnable back) {
			this.color = color;
			this.shown = shown;
			this.touched = touched;
			this.back = back;
		}

		@Override
		public void show() {
			Gdx.input.setInputProcessor(new InputAdapter() {
				@Override
				public boolean touchDown(int screenX, int screenY, int pointer, int button) {
					touched.run();
					return true;
				}

				@Override
				public boolean keyDown(int keycode) {
					if (keycode == Input.Keys.BACK) back.run();
					return true;
				}
			});
			shown.run();
		}

		@Override
		public void render(float delta) {
			ScreenUtils.clear(color);
		}
	}
}
