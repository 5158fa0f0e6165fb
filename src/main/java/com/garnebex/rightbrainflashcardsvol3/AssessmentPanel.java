/*
 * Runs the picture assessment. The passed card collection is copied into two independently
 * shuffled lists: one is laid out in the grid and the other sets the order in which names are
 * asked. Text to speech starts asynchronously, and its init listener posts the first next-card
 * step. From then on the click listener, next-card task and utterance listener share cardIndex,
 * speechDone and handler. Stopping clears pending steps and speech, and destroy releases the
 * engine.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class AssessmentPanel extends Activity {
	/**
	 * Position in answerCards of the card being asked; reaching size() ends the activity.
	 */
	int cardIndex;
	GridView gridView;
	TextView cardNameView;
	Handler handler;
	
	TextToSpeech tts;
	int languageMode;
	/**
	 * True while a tap will be scored; false at start and while a next-card step is pending.
	 */
	boolean speechDone;
	String utteranceId = "Spoken";
	
	ArrayList answerCards;
	private ArrayList gridCards;
	private CardCollection cardCollection;
	
	/**
	 * Grid column counts by orientation, used both at creation and on configuration change.
	 */
	private int portraitColumns = 2;
	private int landscapeColumns = 4;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		gridView.setNumColumns(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? landscapeColumns : portraitColumns);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assessment_panel);
		handler = new Handler();
		
		cardIndex = 0;
		speechDone = false;
		
		//languages
	    languageMode = AppUtils.preferences.getInt(AppUtils.KEY_LANGUAGE, 0);
		
		//text to speech init
	    tts = new TextToSpeech(getApplicationContext(), new AssessmentSpeechInitListener(this));		
		
		// The collection must arrive as a serializable extra under this key; without it, getItems
		// throws a NullPointerException.
		cardCollection = (CardCollection) getIntent().getSerializableExtra("CardCollectionBase");
		gridCards = new ArrayList(); 
		gridCards.addAll(cardCollection.getItems());
		answerCards = new ArrayList();
		answerCards.addAll(cardCollection.getItems());
		//shuffle them
		Collections.shuffle(gridCards);
		Collections.shuffle(answerCards);
	
		AssessmentCardAdapter assessmentCardAdapter = new AssessmentCardAdapter(this, gridCards);
		gridView = (GridView)findViewById(R.id.assessmentGridView);
	    gridView.setAdapter(assessmentCardAdapter);
	    gridView.setNumColumns(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 
	    		landscapeColumns : portraitColumns);
	    
	    cardNameView = (TextView)findViewById(R.id.cardNameTextView);
	    gridView.setOnItemClickListener(new AssessmentItemClickListener(this));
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

	Runnable nextCardRunnable = new AssessmentNextCardTask(this);
}
