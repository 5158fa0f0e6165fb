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
	 * Only the panel's own utterance id reopens clicks, and only while no next-card step is pending
	 * (the panel's handler posts nothing else, and a posted step is a message with what 0); errors
	 * leave speechDone unchanged.
	 */
	@Override
	public void onDone(String utteranceId) {
		if (utteranceId.equals(initListener.panel.utteranceId) && !initListener.panel.handler.hasMessages(0)) {
			initListener.panel.speechDone = true;
		}
	}

}
