/*
 * Listens on the flashing panel's interstitial and hands its close event back to the panel, which
 * then finishes with its result.
 */
package com.garnebex.rightbrainflashcardsvol3;

class FlashingAdListener extends com.google.android.gms.ads.AdListener {
	final FlashingPanel panel;

	FlashingAdListener(FlashingPanel flashingPanel) {
		panel = flashingPanel;
	}

	@Override
	public void onAdClosed() {
		// The interstitial is shown after the last card, so its closing ends the panel.
		panel.finishWithResult();
	}
}
