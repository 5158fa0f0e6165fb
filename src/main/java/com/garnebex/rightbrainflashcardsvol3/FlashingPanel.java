/*
 * Sets up a flashing session. It reads language, name display, mute, shuffle, iteration and speed
 * settings from shared preferences, copies the passed collection into the card list and sizes
 * pictures by screen class. An interstitial ad is requested at creation. The posted
 * nextFlashRunnable is removed in onStop along with speech, onStart reposts it only when coming
 * back from a stop, and onDestroy shuts the engine down.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Collections;

public class FlashingPanel extends Activity {
	/**
	 * True until the first onRestart; it keeps onStart from posting a flash step on the initial
	 * start.
	 */
	private boolean firstStart;
	private boolean shuffle;

	CardCollection cardCollection;
	ArrayList cards;
	int cardIndex;

	TextToSpeech tts;
	int languageMode;
	boolean showCardName;
	boolean muteVoice;
	int iterations;
	String utteranceId = "Spoken";
	
	TextView cardNameView;
	ImageView cardImageView;

	Handler handler;
	long delay; // ms
	private long slowDelay = 1600;
	private long mediumDelay = 1200;
	private long fastDelay = 800;
	int imageWidth;
	int imageHeight;

	float smallScale = 0.75F;
	float normalScale = 1.0F;
	float largeScale = 2.0F;
	
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	/**
	 * Builds a request with one registered test device and loads it into interstitialAd, which
	 * must already exist with its unit id set.
	 */
	private void requestAd() {
		com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("ED15A74DFC89294A84340FC5645D5356")
        .build();
	
		interstitialAd.loadAd(adRequest);
		
	}

	private void updateImageSize() {
		// Picture bounds by screen class: small 200x150, normal 320x240, large 640x480,
		// extra-large 800x600, and undefined falls back to 200x150.
		switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
	        imageWidth = 200;
	        imageHeight = 150;
	        break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
	        imageWidth = 320;
	        imageHeight = 240;
	        break;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
	        imageWidth = 640;
	        imageHeight = 480;
	        break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	        imageWidth = 800;
	        imageHeight = 600;
	        break;		
		default:
			imageWidth = 200;
			imageHeight = 150;
			break;	
		}
	}

	final void finishWithResult() {
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashing_panel);

		//AD Interstitial
	    interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.interstitial_on_flashing_panel));
	    interstitialAd.setAdListener(new FlashingAdListener(this));
		requestAd();		
		
		// COMPUTE
		updateImageSize();

		handler = new Handler();

		// PROPERTIES
		firstStart = true;
		cardIndex = 0;

		//languages
	    languageMode = AppUtils.preferences.getInt(AppUtils.KEY_LANGUAGE, 0);
		//show
	    showCardName = AppUtils.preferences.getBoolean(AppUtils.KEY_SHOW_TEXT, true);
		//voice
	    muteVoice = AppUtils.preferences.getBoolean(AppUtils.KEY_MUTE_VOICE, false);
	    
		//shuffle
	    shuffle = AppUtils.preferences.getBoolean(AppUtils.KEY_SHUFFLE, false);
	    
	    // The stored value is a spinner position, so position 0 gives one iteration and position 2
	    // gives three.
	    iterations = AppUtils.preferences.getInt(AppUtils.KEY_FLASHING_ITERATION, 0) + 1;

		// The stored speed is the refresh-rate spinner position: 0 selects 1600 ms, 1 (also the
		// default) selects 1200 ms, and any other value selects 800 ms.
		int flashingSpeed = AppUtils.preferences.getInt(AppUtils.KEY_FLASHING_SPEED, 1);
		if (flashingSpeed == 0)
			delay = slowDelay;
		else if (flashingSpeed == 1)
			delay = mediumDelay;
		else
			delay = fastDelay;
		


		// text to speech init
		tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));

		cardCollection = (CardCollection) getIntent().getSerializableExtra("CardCollectionBase");

		cards = new ArrayList();
		cards.addAll(cardCollection.getItems());
		// Shuffling needs both the user setting and isEnabled() on the collection; otherwise the
		// collection's own order is kept.
		if (shuffle && cardCollection.isEnabled())
			Collections.shuffle(cards);

		cardNameView = (TextView) findViewById(R.id.cardNameTextView);
		// The collection title fills the name view until the first card replaces it.
		cardNameView.setText(cardCollection.getTitle());
		cardImageView = (ImageView) findViewById(R.id.cardImageView);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
       tts.shutdown();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		firstStart = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Coming back from a stop resumes flashing after 2000 ms with cardIndex kept, replacing
		// the step onStop removed.
		if (!firstStart) {
			handler.postDelayed(nextFlashRunnable, 2000);
		}
	}


	@Override
	protected void onStop() {
		super.onStop();
		handler.removeCallbacks(nextFlashRunnable);
        tts.stop();
	}
	
	Runnable nextFlashRunnable = new FlashSequenceRunnable(this);

}
