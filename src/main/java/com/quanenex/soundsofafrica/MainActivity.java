/*
 * Shows a grid whose taps play one of sixteen clips preloaded into one shared SoundPool, and sends
 * a screen-view hit to the analytics tracker after each tap. onCreate first asks for the ad
 * consent status and loads a consent form, which shows itself once loaded only under the condition
 * checked in its callback. It then builds the grid, loads every clip and starts a banner ad load.
 * The same pool is used by the click listener and is released both when the quit dialog is
 * confirmed and in onDestroy.
 */
package com.quanenex.soundsofafrica;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends FragmentActivity {
	private static final String TAG = "MainActivity";
	/**
	 * Built with a limit of one stream, so at most one clip sounds at a time.
	 */
	SoundPool sp;
	/**
	 * Sample IDs returned by load, matched to grid positions: soundID1 for position 0 through
	 * soundID16 for position 15.
	 */
	public int soundID1, soundID2, soundID3, soundID4, soundID5;
	public int soundID6, soundID7, soundID8, soundID9, soundID10;
	public int soundID11, soundID12, soundID13, soundID14, soundID15, soundID16;
	public boolean loaded = false;
	private Tracker mTracker;
	ConsentForm form;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
		String[] publisherIds = {"YOUR_PUBLISHER_ID"};
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
			}

			@Override
			public void onFailedToUpdateConsentInfo(String errorDescription) {
			}
		});

		URL privacyUrl = null;
		try {
			privacyUrl = new URL("http://privacy.example/index/0-2");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		 // Kept in a field rather than a local because the listener below calls form.show(), and a
		 // local cannot be read inside its own initializer.
		 form = new ConsentForm.Builder(this, privacyUrl)
				.withListener(new ConsentFormListener() {
					@Override
					public void onConsentFormLoaded() {
						// Shown only when no consent has been recorded and the request is in the
						// EEA or its location is unknown; otherwise the form loads but stays
						// hidden.
						if (consentInformation.getConsentStatus() == ConsentStatus.UNKNOWN
								&& consentInformation.isRequestLocationInEeaOrUnknown())
							form.show();
						//Consent form is loaded
						Log.d("SplashScreen", "Consent form Loaded ");
					}

					@Override
					public void onConsentFormOpened() {
						//Consent form was displayed.
						Log.d("SplashScreen", "Consent form opened ");
					}

					@Override
					public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
						//Consent form was closed.
						Log.d("SplashScreen", "Consent form Closed ");
					}

					@Override
					public void onConsentFormError(String errorDescription) {
						//Consent form error.
						Log.d("SplashScreen", "Consent form error " + errorDescription);
					}
				})
				.withPersonalizedAdsOption()
				.withNonPersonalizedAdsOption()
				.build();
		
		// Loading is asynchronous, so whether the form is shown is decided later in
		// onConsentFormLoaded.
		form.load();
		
		// Must come before the findViewById calls below, which find nothing until the layout is
		// set.
		setContentView(R.layout.activity_main);

		GridView gridView = findViewById(R.id.gridview);
		gridView.setAdapter(new MyAdapter(this));
		// admob banner.
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		// Volume keys then adjust the music stream, the same stream the SoundPool plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// Each load runs in the background; its ID is usable at once, but playing it before
		// decoding finishes produces no sound.
		soundID1 = sp.load(this, R.raw.sound1, 1);
		soundID2 = sp.load(this, R.raw.sound2, 1);
		soundID3 = sp.load(this, R.raw.sound3, 1);
		soundID4 = sp.load(this, R.raw.sound4, 1);
		soundID5 = sp.load(this, R.raw.sound5, 1);
		soundID6 = sp.load(this, R.raw.sound6, 1);
		soundID7 = sp.load(this, R.raw.sound7, 1);
		soundID8 = sp.load(this, R.raw.sound8, 1);
		soundID9 = sp.load(this, R.raw.sound9, 1);
		soundID10 = sp.load(this, R.raw.sound10, 1);
		soundID11 = sp.load(this, R.raw.sound11, 1);
		soundID12 = sp.load(this, R.raw.sound12, 1);
		soundID13 = sp.load(this, R.raw.sound13, 1);
		soundID14 = sp.load(this, R.raw.sound14, 1);
		soundID15 = sp.load(this, R.raw.sound15, 1);
		soundID16 = sp.load(this, R.raw.sound16, 1);

		gridView.setOnItemClickListener(gridviewOnItemClickListener);
		// Requires the app's application class to be AnalyticsApplication, or this cast throws.
		AnalyticsApplication application = (AnalyticsApplication) getApplication();
		mTracker = application.getDefaultTracker();
		
		AdView adView = findViewById(R.id.adView);		
		
		 AdRequest adRequest = new AdRequest.Builder()
		 .build();
		 
		 // Start loading the ad in the background.
		 adView.loadAd(adRequest);
	}

	public AdapterView.OnItemClickListener gridviewOnItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id)

		{
			sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

				public void onLoadComplete(SoundPool soundPool, int sampleId,
						int status) {
					loaded = true;
				}
			});
			// Each branch plays at full left and right volume, priority 1, no loop and normal rate
			// 1.0; a position outside 0 to 15 plays nothing.
			if (position == 0)
				sp.play(soundID1, 1, 1, 1, 0, 1.0f);
			if (position == 1)
				sp.play(soundID2, 1, 1, 1, 0, 1.0f);
			if (position == 2)
				sp.play(soundID3, 1, 1, 1, 0, 1.0f);
			if (position == 3)
				sp.play(soundID4, 1, 1, 1, 0, 1.0f);
			if (position == 4)
				sp.play(soundID5, 1, 1, 1, 0, 1.0f);
			if (position == 5)
				sp.play(soundID6, 1, 1, 1, 0, 1.0f);
			if (position == 6)
				sp.play(soundID7, 1, 1, 1, 0, 1.0f);
			if (position == 7)
				sp.play(soundID8, 1, 1, 1, 0, 1.0f);
			if (position == 8)
				sp.play(soundID9, 1, 1, 1, 0, 1.0f);
			if (position == 9)
				sp.play(soundID10, 1, 1, 1, 0, 1.0f);
			if (position == 10)
				sp.play(soundID11, 1, 1, 1, 0, 1.0f);
			if (position == 11)
				sp.play(soundID12, 1, 1, 1, 0, 1.0f);
			if (position == 12)
				sp.play(soundID13, 1, 1, 1, 0, 1.0f);
			if (position == 13)
				sp.play(soundID14, 1, 1, 1, 0, 1.0f);
			if (position == 14)
				sp.play(soundID15, 1, 1, 1, 0, 1.0f);
			if (position == 15)
				sp.play(soundID16, 1, 1, 1, 0, 1.0f);
			// Sent on every tap, whether or not a clip actually played.
			sendScreenName();
		}
	};

    @Override
    public void onBackPressed() {
    	// Does not call super, so Back closes the activity only through the dialog's positive
    	// button.
    	openQuitDialog();
    }

	private void openQuitDialog() {
		

		AlertDialog.Builder quitDialog = new AlertDialog.Builder(
				MainActivity.this);
		quitDialog.setTitle(R.string.back_btn1);


		quitDialog.setPositiveButton(R.string.back_btn_yes,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Releases the pool before finishing; onDestroy calls release on it again.
						sp.release();
						finish();
					}
				});

		quitDialog.setNegativeButton(R.string.back_btn_no,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		quitDialog.show();

	}
	
	@Override
	protected void onDestroy() {
		// Frees the pool's loaded samples when the activity ends.
		sp.release();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Sets the tracker's screen name, which stays set for later hits on it, then sends a
	 * screen-view hit.
	 */
	private void sendScreenName() {
		Log.i(TAG, "Main screen");
		mTracker.setScreenName("главный экран");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	

}
