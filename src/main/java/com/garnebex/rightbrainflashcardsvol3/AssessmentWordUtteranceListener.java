package com.garnebex.rightbrainflashcardsvol3;

import android.speech.tts.UtteranceProgressListener;

class AssessmentWordUtteranceListener extends UtteranceProgressListener {
	final AssessmentWordSpeechInitListener initListener;
	
	AssessmentWordUtteranceListener(AssessmentWordSpeechInitListener assessmentWordSpeechInitListener) {
		initListener = assessmentWordSpeechInitListener;
	}

	@Override
	public void onStart(String utteranceId) {}
	@Override
	public void onError(String utteranceId) {}
	
	@Override
	public void onDone(String utteranceId) {
		// Only the panel's own utterance id reopens clicks, and only while no next-card step is
		// pending (a posted step is a message with what 0); errors leave speechDone unchanged.
		if (utteranceId.equals(initListener.panel.utteranceId) && !initListener.panel.handler.hasMessages(0)) {
			initListener.panel.speechDone = true;
		}
	}

}
