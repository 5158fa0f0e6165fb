/*
 * Waits for the flashing panel's speech engine to get ready, then sets its language from the
 * stored choice and schedules the first card. Until this runs, the panel shows nothing beyond its
 * title.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
	final FlashingPanel panel;

	TtsInitListener(FlashingPanel flashingPanel) {
		panel = flashingPanel;
	}

	@Override
	public void onInit(int status) {
		// Language 0 selects UK English; any other value selects US English. On error nothing starts.
		if (status != TextToSpeech.ERROR) {
			if  (panel.languageMode == 0)
				panel.tts.setLanguage(Locale.UK);
			else
				panel.tts.setLanguage(Locale.US);

			// The title stays for one delay before the first card.
			panel.handler.postDelayed(panel.nextFlashRunnable, panel.delay);
		}//if
	}//init
}
