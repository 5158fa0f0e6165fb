/*
 * Edits the app's shared preferences through spinners and check boxes. onCreate binds each spinner
 * to its string-array resource and selects the stored position, sets the boxes from stored
 * booleans, then calls updateControls. onPause writes every control back as positions and booleans
 * and commits. updateControls shows a score and disables the flashing-only controls whenever the
 * mode is not position 0.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

public class PreferencePanel extends Activity {
	private Spinner languageSpinner;
	private Spinner modeSpinner;
	private Spinner refreshRateSpinner;
	private Spinner flashingIterationSpinner;
	private TextView scoreTextView;
	private CheckBox showCardNameCheckBox;
	private CheckBox muteVoiceCheckBox;
	private CheckBox shuffleCheckBox;

	/**
	 * Mode position 0 hides the score and enables the flashing options. Any other mode shows that
	 * mode's score and disables them; for example, 87.5 is shown as the score label followed by ":
	 * 87.50%".
	 */
	final void updateControls() {
		boolean enabled = modeSpinner.getSelectedItemPosition() == 0;
		if (enabled)
			scoreTextView.setVisibility(View.GONE);
		else {
			scoreTextView.setVisibility(View.VISIBLE);
			float scorePercent = AppUtils.getScorePercent(modeSpinner.getSelectedItemPosition());
			String labelText = getResources().getString(R.string.score) + ": ";
			// %.2f uses the default locale, so some locales print a decimal comma, such as 87,50.
			labelText += String.format("%.2f", scorePercent);
			labelText += "%";
			scoreTextView.setText(labelText);
		}

		refreshRateSpinner.setEnabled(enabled);
		flashingIterationSpinner.setEnabled(enabled);
		muteVoiceCheckBox.setEnabled(enabled);
		showCardNameCheckBox.setEnabled(enabled);
		shuffleCheckBox.setEnabled(enabled);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preference_panel);
		
		//languages
	    languageSpinner = (Spinner)findViewById(R.id.languageSpinner);
	    ArrayAdapter languageAdapter = ArrayAdapter.createFromResource(this, R.array.languages, android.R.layout.simple_spinner_item);
	    languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    languageSpinner.setAdapter(languageAdapter);
	    
	    //modes
	    modeSpinner = (Spinner)findViewById(R.id.modeSpinner);
	    ArrayAdapter modeAdapter = ArrayAdapter.createFromResource(this, R.array.modes, android.R.layout.simple_spinner_item);
	    modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    modeSpinner.setAdapter(modeAdapter);	    
	    
	    scoreTextView = (TextView)findViewById(R.id.scoreTextView);

	    modeSpinner.setOnItemSelectedListener(new PreferenceSelectionListener(this));

	    //refresh rates
	    refreshRateSpinner = (Spinner)findViewById(R.id.refreshRateSpinner);
	    ArrayAdapter refreshRateAdapter = ArrayAdapter.createFromResource(this, R.array.flashing_speeds, android.R.layout.simple_spinner_item);
	    refreshRateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    refreshRateSpinner.setAdapter(refreshRateAdapter);
	    
	    //flashing iteration
	    flashingIterationSpinner = (Spinner)findViewById(R.id.flashingIterationSpinner);
	    ArrayAdapter iterationAdapter = ArrayAdapter.createFromResource(this, R.array.flashing_iterations, android.R.layout.simple_spinner_item);
	    iterationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    flashingIterationSpinner.setAdapter(iterationAdapter);
	    
	    //init
	    languageSpinner.setSelection(AppUtils.preferences.getInt(AppUtils.KEY_LANGUAGE, 0));
	    // Stored values are spinner positions. Mode and iteration default to the first entry and
	    // speed to the second, the same defaults FlashingPanel reads.
	    modeSpinner.setSelection(AppUtils.preferences.getInt(AppUtils.KEY_MODE, 0));
	    refreshRateSpinner.setSelection(AppUtils.preferences.getInt(AppUtils.KEY_FLASHING_SPEED, 1));
	    flashingIterationSpinner.setSelection(AppUtils.preferences.getInt(AppUtils.KEY_FLASHING_ITERATION, 0));
	    
	    //show card name
	    showCardNameCheckBox = (CheckBox)findViewById(R.id.showCardNameCheckBox);
	    showCardNameCheckBox.setChecked(AppUtils.preferences.getBoolean(AppUtils.KEY_SHOW_TEXT, true));
	    //mute voice
	    muteVoiceCheckBox = (CheckBox)findViewById(R.id.muteVoiceCheckBox);
	    muteVoiceCheckBox.setChecked(AppUtils.preferences.getBoolean(AppUtils.KEY_MUTE_VOICE, false));
	    //shuffle
	    shuffleCheckBox = (CheckBox)findViewById(R.id.shuffleCheckBox);	    
	    shuffleCheckBox.setChecked(AppUtils.preferences.getBoolean(AppUtils.KEY_SHUFFLE, false));	    
	    
	    // Runs once here so the score and enabled states match the restored mode before any user
	    // input.
	    updateControls();
	}
	
	/**
	 * Saving in onPause stores the settings whenever this screen is left, before a newly started
	 * activity's onCreate reads them.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		//write
		SharedPreferences.Editor editor = AppUtils.preferences.edit();
		editor.putInt(AppUtils.KEY_LANGUAGE, languageSpinner.getSelectedItemPosition());
		editor.putInt(AppUtils.KEY_MODE, modeSpinner.getSelectedItemPosition());
		editor.putInt(AppUtils.KEY_FLASHING_SPEED, refreshRateSpinner.getSelectedItemPosition());
		editor.putInt(AppUtils.KEY_FLASHING_ITERATION, flashingIterationSpinner.getSelectedItemPosition());
		editor.putBoolean(AppUtils.KEY_MUTE_VOICE, muteVoiceCheckBox.isChecked());
		editor.putBoolean(AppUtils.KEY_SHOW_TEXT, showCardNameCheckBox.isChecked());
		editor.putBoolean(AppUtils.KEY_SHUFFLE, shuffleCheckBox.isChecked());
		// commit writes synchronously, so the values are persisted before onPause returns.
		editor.commit();
	}


}
