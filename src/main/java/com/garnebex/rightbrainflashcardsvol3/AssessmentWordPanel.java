/*
 * Runs the word assessment. The passed card collection is copied into a shuffled grid list of
 * names and a separately shuffled answer list that sets the order in which pictures are shown.
 * Once text to speech is ready, its init listener posts the first next-card step. After that, the
 * click listener, next-card task and utterance listener coordinate through cardIndex, speechDone
 * and handler. Stopping clears any pending step and speech, restarting reposts a step if one was
 * pending, and destroy releases the speech engine.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;

public class AssessmentWordPanel extends Activity {
	int cardIndex;
	GridView gridView;
	ImageView cardImageView;
	/**
	 * Decode bounds for the large card picture, which the next-card task reads.
	 */
	int imageWidth;
	int imageHeight;
	Handler handler;
	
	TextToSpeech tts;
	int languageMode;
	boolean speechDone;
	String utteranceId = "Spoken";
	
	ArrayList answerCards;
	private ArrayList gridCards;
	private CardCollection cardCollection;
	
	private void updateImageSize() {
		// Large and extra-large screens get 320x240 and all other size classes 160x120, well above
		// the grid icon sizes.
		switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	        imageWidth = 320;
	        imageHeight = 240;
	        break;
		default:
			imageWidth = 160;
			imageHeight = 120;
			break;	
		}
	}
	

	/**
	 * One column in portrait and two in landscape, applied at creation and on configuration
	 * change.
	 */
	private int portraitColumns = 1;
	private int landscapeColumns = 2;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		gridView.setNumColumns(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? landscapeColumns : portraitColumns);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assessment_word_panel);
		
	    // Computed first, so the bounds are set before the next-card task, posted from speech
	    // init, decodes with them.
	    updateImageSize();
		
		handler = new Handler();
		
		cardIndex = 0;
		speechDone = false;
		
		//languages
	    languageMode = AppUtils.preferences.getInt(AppUtils.KEY_LANGUAGE, 0);
		
		//text to speech init
	    tts = new TextToSpeech(getApplicationContext(), new AssessmentWordSpeechInitListener(this));		
		
		// A missing extra leaves cardCollection null, and getItems then throws.
		cardCollection = (CardCollection) getIntent().getSerializableExtra("CardCollectionBase");
		gridCards = new ArrayList(); 
		gridCards.addAll(cardCollection.getItems());
		answerCards = new ArrayList();
		answerCards.addAll(cardCollection.getItems());
		//shuffle them
		Collections.shuffle(gridCards);
		Collections.shuffle(answerCards);
	
		AssessmentWordCardAdapter assessmentWordCardAdapter = new AssessmentWordCardAdapter(this, gridCards);
		gridView = (GridView)findViewById(R.id.assessmentWordGridView);
	    gridView.setAdapter(assessmentWordCardAdapter);
	    gridView.setNumColumns(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 
	    		landscapeColumns : portraitColumns);
	    
	    cardImageView = (ImageView)findViewById(R.id.cardImageView);
	    gridView.setOnItemClickListener(new AssessmentWordItemClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
       tts.shutdown();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Drops a pending next-card step so it cannot run while hidden; onRestart reposts it on
		// return.
		handler.removeCallbacks(nextCardRunnable);
        tts.stop();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Clicks are blocked only while a next-card step is pending, so that step was dropped.
		if (!speechDone) handler.postDelayed(nextCardRunnable, 1000);
	}

	Runnable nextCardRunnable = new AssessmentWordNextCardTask(this);
}
