/*
 * Shows one card per run and then reposts itself after the panel's delay, so it walks the panel's
 * card list in order. Its position lives in the panel's cardIndex, so a stopped and resumed panel
 * carries on from the same card. Once the list and every pass are done, it shows the interstitial
 * if one is loaded and otherwise ends the panel.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.speech.tts.TextToSpeech;

import java.util.HashMap;

class FlashSequenceRunnable implements Runnable {
	final FlashingPanel panel;
	/**
	 * Passes through the collection begun so far; kept, like cardIndex, across a stop.
	 */
	private int pass = 1;

	FlashSequenceRunnable(FlashingPanel flashingPanel) {
		panel = flashingPanel;
	}

	@Override
	public void run() {
		// After the last card, the collection starts again while passes remain.
		if (panel.cardIndex >= panel.cards.size() && pass < panel.iterations) {
			pass++;
			panel.cardIndex = 0;
		}//if

		// When the last pass is over, cardIndex stays at the list size, so no card is shown and no
		// further run is posted.
		if (panel.cardIndex < panel.cards.size()) {
			final Card cardItem = (Card) panel.cards.get(panel.cardIndex);
			panel.cardImageView.setImageBitmap(AppUtils.decodeSampledBitmap(panel.getResources(),
					cardItem.getImageResId(), panel.imageWidth, panel.imageHeight));
			panel.cardNameView.setText(panel.showCardName ? cardItem.getName() : "");

			if (!panel.muteVoice) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, panel.utteranceId);
				// QUEUE_FLUSH drops any name still being spoken, so speech never lags behind the
				// picture.
				panel.tts.speak(cardItem.getName(), TextToSpeech.QUEUE_FLUSH, map);
			}//if

			panel.cardIndex++;
			// With pass starting at 1, an iterations value of n gives n passes.
			panel.handler.postDelayed(this, panel.delay);
		}//if
		else if (panel.interstitialAd.isLoaded()) // the ad's listener ends the panel when it closes
			panel.interstitialAd.show();
		else
			panel.finishWithResult();
	}//run
}
