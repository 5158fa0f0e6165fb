/*
 * Presents the next answer card of an AssessmentPanel. While cardIndex is within answerCards it
 * speaks the name, shows it as text and reopens clicks; once every card is matched it finishes the
 * panel with RESULT_OK.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;

class AssessmentNextCardTask implements Runnable {
	final AssessmentPanel panel;
	
	AssessmentNextCardTask(AssessmentPanel assessmentPanel) {
		panel = assessmentPanel;
	}
	
	@Override
	public void run() {
		//stop?
		if (panel.cardIndex < panel.answerCards.size()) {
			final Card cardItem = (Card) panel.answerCards.get(panel.cardIndex);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, panel.utteranceId);
			// QUEUE_FLUSH cuts off any earlier name still being spoken.
			panel.tts.speak(cardItem.getName(), TextToSpeech.QUEUE_FLUSH, map);
			
			//text
			panel.cardNameView.setText(cardItem.getName());
			
			panel.speechDone = true;
			
		}//if
		else { //stop
			panel.setResult(Activity.RESULT_OK);
			panel.finish();
		}//else
	}//run
}
