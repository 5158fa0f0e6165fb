/*
 * Scores a tap on the word grid against the card whose picture the panel shows, but only while
 * speechDone is set. Each counted tap adds a word try. A match also flags the card, so its cell
 * turns green with its picture, adds a word correct count and advances cardIndex.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.view.View;
import android.widget.AdapterView;

class  AssessmentWordItemClickListener implements AdapterView.OnItemClickListener {
	final AssessmentWordPanel panel;
	
	AssessmentWordItemClickListener(AssessmentWordPanel assessmentWordPanel) {
		panel = assessmentWordPanel;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (panel.speechDone) {
			// get card and adapter
			final Card answer = (Card) panel.answerCards.get(panel.cardIndex);
			final AssessmentWordCardAdapter adapter = (AssessmentWordCardAdapter)parent.getAdapter();
			Card clicked  = (Card) adapter.getItem(position);
		
			AppUtils.incrementWordTries();
			
			// compute score
			if (clicked.getName() == answer.getName()) {
				clicked.setFlag(true);
				AppUtils.incrementWordCorrect();
				
				adapter.notifyDataSetChanged();
				panel.cardIndex++;
			}//if			
			
			//set speech done to wait
			panel.speechDone = false;
			// A miss keeps cardIndex, so the same card is presented again after the delay.
			panel.handler.postDelayed(panel.nextCardRunnable, 1000);
			
		}//if
	}
}
