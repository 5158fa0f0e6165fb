/*
 * Completes text to speech setup for an AssessmentPanel. Unless init reports ERROR, it picks a UK
 * voice for language mode 0 and a US voice otherwise, attaches the utterance listener and posts
 * the first next-card step one second later.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class AssessmentSpeechInitListener implements TextToSpeech.OnInitListener {
	final AssessmentPanel panel;
	
	AssessmentSpeechInitListener(AssessmentPanel assessmentPanel) {
		panel = assessmentPanel;
	}

	@Override
	public void onInit(int status) {
    	if (status != TextToSpeech.ERROR) {
    		if  (panel.languageMode == 0)
    			panel.tts.setLanguage(Locale.UK);
    		else		    			
    			panel.tts.setLanguage(Locale.US);
    		
    		panel.tts.setOnUtteranceProgressListener(new AssessmentUtteranceListener(this));
    		
    		panel.handler.postDelayed(panel.nextCardRunnable, 1000);
    	}//if
	}//init
	
}
