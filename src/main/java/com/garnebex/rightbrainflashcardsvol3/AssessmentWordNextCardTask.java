/*
 * Presents the next answer card of an AssessmentWordPanel. While cards remain, it speaks the name,
 * shows the card's picture decoded within the panel's image bounds and reopens clicks. Once
 * cardIndex reaches answerCards.size(), it finishes the panel with RESULT_OK.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;

class AssessmentWordNextCardTask implements Runnable {
	final AssessmentWordPanel panel;
	
	AssessmentWordNextCardTask(AssessmentWordPanel assessmentWordPanel) {
		panel = assessmentWordPanel;
	}
	
	@Override
	public void run() {
		//stop?
		if (panel.cardIndex < panel.answerCards.size()) {
			final Card cardItem = (Card) panel.answerCards.get(panel.cardIndex);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, panel.utteranceId);
			panel.tts.speak(cardItem.getName(), TextToSpeech.QUEUE_FLUSH, map);
			
			
			panel.cardImageView.setImageBitmap(AppUtils.decodeSampledBitmap(panel.getResources(), 
					cardItem.getImageResId(), panel.imageWidth, panel.imageHeight));
			
			panel.speechDone = true;
			
		}//if
		else { //stop
			panel.setResult(Activity.RESULT_OK);
			panel.finish();
		}//else
	}//run
}
