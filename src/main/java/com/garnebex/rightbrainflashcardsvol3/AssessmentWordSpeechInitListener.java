/*
 * Completes text to speech setup for an AssessmentWordPanel. Unless init reports ERROR, it picks a
 * UK voice for language mode 0 and a US voice otherwise, attaches the utterance listener and posts
 * the first next-card step after 100 ms.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class AssessmentWordSpeechInitListener implements TextToSpeech.OnInitListener {
	final AssessmentWordPanel panel;
	
	AssessmentWordSpeechInitListener(AssessmentWordPanel assessmentWordPanel) {
		panel = assessmentWordPanel;
	}

	@Override
	public void onInit(int status) {
    	if (status != TextToSpeech.ERROR) {
    		if  (panel.languageMode == 0)
    			panel.tts.setLanguage(Locale.UK);
    		else		    			
    			panel.tts.setLanguage(Locale.US);
    		
    		panel.tts.setOnUtteranceProgressListener(new AssessmentWordUtteranceListener(this));
    		
    		//immediate begin
    		panel.handler.postDelayed(panel.nextCardRunnable, 100);
    	}//if
	}//init
	
}
