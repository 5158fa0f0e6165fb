package com.garnebex.rightbrainflashcardsvol3;

import android.speech.tts.UtteranceProgressListener;

class AssessmentUtteranceListener extends UtteranceProgressListener {
	final AssessmentSpeechInitListener initListener;
	
	AssessmentUtteranceListener(AssessmentSpeechInitListener assessmentSpeechInitListener) {
		initListener = assessmentSpeechInitListener;
	}

	@Override
	public void onStart(String utteranceId) {}
	@Override
	public void onError(String utteranceId) {}
	
	/**
	 * Only the panel's own utterance id reopens clicks; errors leave speechDone unchanged.
	 */
	@Override
	public void onDone(String utteranceId) {
		if (utteranceId.equals(initListener.panel.utteranceId)) {
			initListener.panel.speechDone = true;
		}
	}

}
