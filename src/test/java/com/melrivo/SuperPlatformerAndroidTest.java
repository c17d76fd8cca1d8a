/*
 * Drives the Android activity under Robolectric and checks how the game view, the banner, the
 * interstitials and the back key work together. Each test gets a fresh activity, built and resumed
 * by the field initialisers. The ads here load by posting to the main looper, so steps are
 * followed by settle before anything is asserted.
 */
package com.melrivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	private final ActivityController<SuperPlatformerAndroid> controller = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup();
	private final SuperPlatformerAndroid activity = controller.get();
	/**
	 * Child 0 of this layout is the game's GLSurfaceView, and child 1, when present, is the
	 * banner's container.
	 */
	private final ViewGroup mainLayout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

	/** Runs the main looper, lets the AsyncTasks it started finish, then runs what they and the ads posted. */
	private void settle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this countdown runs only after
		// every AsyncTask queued before it.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsWithTheGameAndHandsOnItsLifecycle() throws Exception {
		assertTrue(mainLayout.getChildAt(0) instanceof GLSurfaceView);
		settle();
		Dialog startupAd = ShadowDialog.getLatestDialog();
		assertTrue(startupAd.isShowing());
		controller.pause().stop().destroy();
		assertFalse(startupAd.isShowing());
	}

	@Test
	public void gameScreensDriveTheAdsAndExit() throws Exception {
		settle();
		activity.onBackPressed(); // closes the startup ad, not the app
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());

		activity.getApplicationListener().create(); // the menu: 101 shows the loaded banner above the game
		settle();
		ViewGroup banner = (ViewGroup) mainLayout.getChildAt(1);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		Gdx.input.getInputProcessor().touchDown(0, 0, 0, 0); // the level: 1 hides the banner, 3 requests an interstitial
		settle();
		assertEquals(1, mainLayout.getChildCount());
		Gdx.input.getInputProcessor().touchDown(0, 0, 0, 0); // level complete: 2 shows the interstitial, 103 the banner
		settle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertSame(banner, mainLayout.getChildAt(1));
		Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK); // the menu: 101 again, harmless
		settle();
		assertEquals(2, mainLayout.getChildCount());

		Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK); // 105 shows both exit ads
		settle();
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// getShownDialogs lists every dialog shown, in order: the startup ad, the level-complete
		// interstitial, then the two exit ads at indexes 2 and 3.
		assertEquals(4, dialogs.size());
		dialogs.get(2).dismiss();
		// Android delivers a dialog's dismiss listener through a message, so the looper must idle
		// before the close is reported.
		shadowOf(Looper.getMainLooper()).idle();
		// Closing one exit ad is not enough; the activity finishes only after the second is
		// closed.
		assertFalse(activity.isFinishing());
		dialogs.get(3).dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
