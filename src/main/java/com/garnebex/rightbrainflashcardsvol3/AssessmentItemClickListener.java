/*
 * Scores a tap on the picture grid against the card the panel last spoke, but only while
 * speechDone is set. Each counted tap adds a try; a match also swaps the cell's picture to the
 * correct drawable, adds a correct count and advances cardIndex.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.view.View;
import android.widget.AdapterView;

class  AssessmentItemClickListener implements AdapterView.OnItemClickListener {
	final AssessmentPanel panel;
	
	AssessmentItemClickListener(AssessmentPanel assessmentPanel) {
		panel = assessmentPanel;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (panel.speechDone) {
			// get card and adapter
			final Card answer = (Card) panel.answerCards.get(panel.cardIndex);
			final AssessmentCardAdapter adapter = (AssessmentCardAdapter)parent.getAdapter();
			Card clicked  = (Card) adapter.getItem(position);
		
			AppUtils.incrementPicTries();
			
			// compute score
			if (clicked.getName() == answer.getName()) {
				clicked.setImageResId(R.drawable.correct);
				AppUtils.incrementPicCorrect();
				
				adapter.notifyDataSetChanged();
				panel.cardIndex++;
			}//if			
			
			//set speech done to wait
			panel.speechDone = false;
			// A miss leaves cardIndex unchanged, so the same name is asked again after the 1000 ms
			// delay.
			panel.handler.postDelayed(panel.nextCardRunnable, 1000);
			
		}//if
	}
}
