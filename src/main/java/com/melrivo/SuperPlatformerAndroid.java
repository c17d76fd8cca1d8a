/*
 * Hosts the libGDX game in an Android activity and layers ads over it. onCreate builds a
 * RelativeLayout holding the game view, prepares an empty banner container, loads the banner off
 * the UI thread and sets up two full-screen ad providers whose listeners chain startup ads and
 * count down exit ads. The game reports ids through trackScreen and trackEvent, which post them to
 * a Handler. The handler maps each id to a banner show or hide, an interstitial load or show, or
 * the exit path. Flags shared by the listeners decide which full-screen ad shows at launch and
 * when the app may exit.
 */
package com.melrivo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrivo.android.ads.ChartboostAds;
import com.melrivo.android.ads.FullAds;
import com.melrivo.android.ads.RevmobAds;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {
	private static final String TAG = "Dore";
	
	private static final String CB_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CB_APP_SIG = "YOUR_CHARTBOOST_APP_SIGNATURE";
	private ChartboostAds cbAds;
	private RevmobAds revmobAds;
	
	
	/**
	 * The Handler binds to the looper of the thread constructing the activity, so handleMessage
	 * runs there even when the game calls trackScreen from its render thread.
	 */
	private Handler handler = new TrackerHandler();
	
	private AdView adView;
	private ViewGroup bannerView;
	private RelativeLayout.LayoutParams adParams;
	private InterstitialAd interstitial;	
	
	/**
	 * True from the start of an interstitial load until it fails or is shown, so repeated init
	 * messages do not start a second load.
	 */
	private boolean stillLoading;
	/**
	 * Count of exit ads still open: each exit-mode onClosed decrements it and the app exits when
	 * it reaches zero.
	 */
	private int exitAdsCount;
	/**
	 * Starts true, so the first cached ChartboostAds ad is shown at launch. After it closes, its
	 * listener switches to exit mode.
	 */
	private boolean cbShowingStartupAds = true;
	private boolean cbShowingExitAds = false;
	/**
	 * Starts false, so caching a RevmobAds ad does not show it until this flag is set.
	 */
	private boolean revmobShowingStartupAds = false;
	private boolean revmobShowingExitAds = false;
	
	private RelativeLayout mainLayout;
	
	/**
	 * A banner refresh fires onAdLoaded again. The parent check keeps adView from being added a
	 * second time, which addView would reject.
	 */
	private AdListener bannerListener = new AdListener() {
    	@Override
    	public void onAdLoaded() {
    		Gdx.app.log("SuperPlatformerAndroid", "banner loaded");
    		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
    				(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
    		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
    		if (adView.getParent() == null)
    			bannerView.addView(adView, lp);
    		super.onAdLoaded();
    	}
	};
				
	private AdListener adListener = new AdListener(){
        @Override
        public void onAdFailedToLoad(int errorCode) {
        	Gdx.app.log("SuperPlatformerAndroid", "onAdFailedToLoad, code = "+errorCode);
        	// Clearing the flag lets the next init message retry the load.
        	stillLoading = false;
        }

        @Override
        public void onAdLoaded() {     
        	Gdx.app.log("SuperPlatformerAndroid", "onAdLoaded");
        }
    };
    
	/**
	 * Show a banner
	 * 
	 */
	private void showBanner() {
		Gdx.app.log("SuperPlatformerAndroid", "show banner");
		// The parent check makes repeated show messages harmless.
		if (bannerView.getParent() == null)
				mainLayout.addView(bannerView, adParams);

	}
	
	/**
	 * Shows each loaded full-screen ad and counts them, exiting at once if none is loaded.
	 * Otherwise the onClosed listeners exit when the count returns to zero. Example: both loaded
	 * gives 2, the first close leaves 1, the second leaves 0 and the app exits.
	 */
	public void exitApp() {
		Gdx.app.log(TAG, "exit ");
		exitAdsCount = 0;
		if (revmobAds.isLoaded()) {
			revmobAds.show();
			revmobShowingExitAds = true;
			exitAdsCount++;
			Gdx.app.log(TAG, "revmob loaded ");
		}
		if (cbAds.isLoaded()) {
			cbAds.show();
			exitAdsCount++;
			Gdx.app.log(TAG, "cb loaded ");
		}
		
		Gdx.app.log(TAG, "exit app, exit ads count = "+exitAdsCount);
		if (exitAdsCount == 0) Gdx.app.exit();
		
	}
	
	private void hideBanner()
	{
		Gdx.app.log("SuperPlatformerAndroid", "hide banner");
		if (bannerView.getParent() != null)
			mainLayout.removeView(bannerView);
	}
	
	private void showInterstitials() {
		// Stays null until the load task has created it.
		if (interstitial == null) return;
		
		Gdx.app.log("SuperPlatformerAndroid", "showInterstitials");
		if (interstitial.isLoaded()) { 
			interstitial.show();
			// Clearing the flag lets a later init message load a fresh ad.
			stillLoading = false;
		}
		else
			Gdx.app.log("SuperPlatformerAndroid", "showInterstitials not loaded yet");
	}
	
	private void initInterstitial () {
		if (!stillLoading) {
			new AdmobInterstitialsTask().execute();
			stillLoading = true;
		}
	}
	
	@Override
	public void trackScreen(int id) {		
		Gdx.app.log("SuperPlatformerAndroid", "trackScreen, id=" + id);
		// The id becomes the message's what field and is decoded by TrackerHandler, the same way
		// as in trackEvent.
		handler.sendEmptyMessage(id);

	}

	@Override
	public void trackEvent(int id) {		
		Gdx.app.log("SuperPlatformerAndroid", "trackEvent, id=" + id);
		handler.sendEmptyMessage(id);
	       
	}
	@Override
	public void onBackPressed() {
	    // If an interstitial is on screen, close it.
	    if (cbAds == null || !cbAds.onBackPressed() ) {
	        super.onBackPressed();
	    }
	}

	private final class TrackerHandler extends Handler {
	    @Override
	    public void handleMessage (Message msg) {
	    	// Id table: 1 and 104 hide the banner. 2 hides it and shows the interstitial. 3 hides
	    	// it and starts a load. 101 to 103 show the banner. 105 runs exitApp. Other ids are
	    	// ignored.
	    	if (msg.what == 1) { // hide banner
	    		hideBanner();
	    	} else if (msg.what == 2) { // show interstitial			
	    		hideBanner();
	    		showInterstitials();
	    	} else if (msg.what == 3) { // init interstitial			
	    		hideBanner();
	    		initInterstitial();
            } else if (msg.what == 102){ // show tiny banner	    			
				showBanner();
	    	} else if (msg.what == 101){ // show tiny banner	    			
				showBanner();
	    	} else if (msg.what == 103){ // show tiny banner	    			
				showBanner();
            }
	    	else if (msg.what == 104) { //hide banner
				hideBanner();
			} else if (msg.what == 105) {
				exitApp();
			}
	    }
	}

	private class AdmobBannerTask extends AsyncTask<Void, Void, AdView> {

		@Override
		protected AdView doInBackground(Void... params) {			
			Gdx.app.log("SuperPlatformerAndroid", "inside asynctask , loadAdmobBanner");
			// The view is only constructed here; onPostExecute configures and loads it on the UI
			// thread.
			return new AdView(SuperPlatformerAndroid.this);
		}
	
		@Override
		protected void onPostExecute(AdView result) {		
			adView = result;
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getString(R.string.admob_banner_id));

			// Registers the emulator as a test device.
			AdRequest adRequest = new AdRequest.Builder()
		        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		        .build();
			
			adView.setAdListener(bannerListener);
			adView.loadAd(adRequest);
	    }
	}
	
	private class AdmobInterstitialsTask extends AsyncTask<Void, Void, AdRequest> {
		
		@Override
		protected AdRequest doInBackground(Void... params) {			
			AdRequest request = null;
			// An empty id resource returns a null request, so onPostExecute does nothing.
			// interstitial then stays null and showInterstitials returns early.
			if (!getString(R.string.admob_interstitials_id).equals("")) {
				Gdx.app.log("SuperPlatformerAndroid", "initInterstitial");
				interstitial = new InterstitialAd(SuperPlatformerAndroid.this);
				interstitial.setAdUnitId(getString(R.string.admob_interstitials_id));
					
				request = new AdRequest.Builder().build();
			}
			return request;
		}
	
		@Override
		protected void onPostExecute(AdRequest result) {
			if (result != null) {
				interstitial.loadAd(result);
				interstitial.setAdListener(adListener);
			}
			
		}
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (cbAds != null) cbAds.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (cbAds != null) cbAds.onResume();

	}
	
	@Override 
	protected void onPause() {
		super.onPause();
		if (cbAds != null) cbAds.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (cbAds != null) cbAds.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// adView is still null if the banner id is empty or the task has not finished.
		if (adView != null) adView.destroy();	
		if (cbAds != null) cbAds.onDestroy();
		
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);		
		
		mainLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.main, null);
        
		setContentView (mainLayout);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		
		// The game receives this activity as its GameTracker, which is how tracking ids reach the
		// handler.
		View gameView = initializeForView(new SuperPlatformer(this),config);        
		mainLayout.addView(gameView);
		
		//ad layout parameters
		adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The banner sits at the top centre, over the game view added before it.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);				
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// bannerView is the container that gets added and removed; adView goes inside it once
		// loaded.
		bannerView = new LinearLayout(this);
		
		// An empty banner id skips loading entirely, leaving adView null.
		if (!getString(R.string.admob_banner_id).equals(""))
			new AdmobBannerTask().execute();

		
		cbAds = new ChartboostAds(this, CB_APP_ID, CB_APP_SIG);		
		cbAds.setAutoLoad(true);
		
		cbAds.setListener(new FullAds.Listener() {
			@Override
			public void onClosed() {
				// In exit mode each close decrements the count, and the last close ends the app.
				if (cbShowingExitAds) {
					exitAdsCount--;
					if (exitAdsCount == 0) Gdx.app.exit();
				}
					
				// The first close of the startup ad switches to exit mode. It then gives RevmobAds
				// its startup turn if that ad is loaded and still in startup mode.
				if (cbShowingStartupAds) {
					cbShowingStartupAds = false;
					cbShowingExitAds = true;
				
					Gdx.app.log(TAG, "revmob startup = "+revmobAds.isLoaded() +" "+ revmobShowingStartupAds);
					if (revmobAds.isLoaded() && revmobShowingStartupAds) {
						revmobAds.show();					
					}
				}
			}

			@Override
			public void onCached() {
				// In startup mode an ad is shown as soon as it is cached.
				if (cbShowingStartupAds)
					cbAds.show();
			}
		});
		
		revmobAds = new RevmobAds(this);
		revmobAds.setAutoLoad(true);
		revmobAds.setListener( new FullAds.Listener() {

			@Override
			public void onClosed() {
				// Mirrors the ChartboostAds listener: it decrements in exit mode and exits at
				// zero.
				if (revmobShowingExitAds) {
					exitAdsCount--;
					if (exitAdsCount == 0) Gdx.app.exit();
				}
				
				if (revmobShowingStartupAds) {
					revmobShowingStartupAds = false;
					revmobShowingExitAds = true;
					
					Gdx.app.log(TAG, "cb startup = "+cbAds.isLoaded() +" "+ cbShowingStartupAds);
					// Hands startup back to ChartboostAds only if its startup ad has not yet
					// closed.
					if (cbAds.isLoaded() && cbShowingStartupAds)
						cbAds.show();
				}
			}

			@Override
			public void onCached() {
				if (revmobShowingStartupAds)
					revmobAds.show();
				
			}
		});
		
	}
	
}
