/*
 * Forwards every spinner selection to PreferencePanel.updateControls, so the panel refreshes the
 * controls that depend on it.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.view.View;
import android.widget.AdapterView;

class PreferenceSelectionListener implements AdapterView.OnItemSelectedListener {
	final PreferencePanel panel;

	PreferenceSelectionListener(PreferencePanel preferencePanel) {
		panel = preferencePanel;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// A new mode shows its score and enables or disables the flashing options at once.
		panel.updateControls();
	}

	@Override
	public void onNothingSelected(AdapterView parent) {}
}
