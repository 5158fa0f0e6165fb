/*
 * Stores settings and quiz counters, then opens the preferences screen from MainPanel. Each
 * control must show its stored value, the score must follow the chosen quiz mode, and the flashing
 * options must be enabled only in mode 0. Finally, pausing must write the edited values back.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreferencePanelTest {
	@Test
	public void controlsShowTheStoredValuesAndTheQuizScoreAndWriteThemOnPause() {
		MainPanel main = PanelHost.openMain();
		AppUtils.preferences.edit().putInt(AppUtils.KEY_LANGUAGE, 1).putInt(AppUtils.KEY_MODE, 2)
				.putInt(AppUtils.KEY_FLASHING_SPEED, 2).putInt(AppUtils.KEY_FLASHING_ITERATION, 3)
				.putBoolean(AppUtils.KEY_SHOW_TEXT, false).putBoolean(AppUtils.KEY_MUTE_VOICE, true).commit();
		for (int i = 0; i < 3; i++)
			AppUtils.incrementWordTries();
		AppUtils.incrementWordCorrect();
		AppUtils.incrementWordCorrect();
		// Word quiz: 2 correct of 3 tries. Picture quiz: 0 correct of 1 try.
		AppUtils.incrementPicTries();

		main.findViewById(R.id.preferencesButton).performClick();
		ActivityController<PreferencePanel> controller = PanelHost.open(main, PreferencePanel.class);
		PreferencePanel panel = controller.get();
		// Lets the posted spinner selection callbacks run.
		PanelHost.idle(0);
		Spinner mode = (Spinner) panel.findViewById(R.id.modeSpinner);
		Spinner speed = (Spinner) panel.findViewById(R.id.refreshRateSpinner);
		TextView score = (TextView) panel.findViewById(R.id.scoreTextView);
		CheckBox shuffle = (CheckBox) panel.findViewById(R.id.shuffleCheckBox);
		assertEquals(1, ((Spinner) panel.findViewById(R.id.languageSpinner)).getSelectedItemPosition());
		assertEquals(2, mode.getSelectedItemPosition());
		assertEquals(2, speed.getSelectedItemPosition());
		assertEquals(3, ((Spinner) panel.findViewById(R.id.flashingIterationSpinner)).getSelectedItemPosition());
		assertFalse(((CheckBox) panel.findViewById(R.id.showCardNameCheckBox)).isChecked());
		assertTrue(((CheckBox) panel.findViewById(R.id.muteVoiceCheckBox)).isChecked());
		assertFalse(shuffle.isChecked());
		// 2 of 3 word tries is 66.67 percent, shown to two decimals.
		assertEquals("Score: 66.67%", score.getText().toString());
		assertFalse(speed.isEnabled());
		assertFalse(shuffle.isEnabled());

		mode.setSelection(1);
		PanelHost.idle(0);
		// Mode 1 shows the picture score: 0 correct of 1 try.
		assertEquals("Score: 0.00%", score.getText().toString());
		mode.setSelection(0);
		PanelHost.idle(0);
		// Flashing mode hides the score and enables the flashing-only controls.
		assertEquals(View.GONE, score.getVisibility());
		assertTrue(speed.isEnabled());
		assertTrue(shuffle.isEnabled());

		speed.setSelection(0);
		shuffle.setChecked(true);
		controller.pause();
		assertEquals(0, AppUtils.preferences.getInt(AppUtils.KEY_MODE, -1));
		assertEquals(0, AppUtils.preferences.getInt(AppUtils.KEY_FLASHING_SPEED, -1));
		assertTrue(AppUtils.preferences.getBoolean(AppUtils.KEY_SHUFFLE, false));
		// Language was not touched, so its stored 1 is written back unchanged.
		assertEquals(1, AppUtils.preferences.getInt(AppUtils.KEY_LANGUAGE, -1));
	}
}
