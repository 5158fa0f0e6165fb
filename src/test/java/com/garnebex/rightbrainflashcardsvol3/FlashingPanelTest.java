/*
 * Opens the Colours collection in flashing mode through MainPanel and checks the timing and what
 * each card shows and says. It also covers the number of passes, shuffling, mute and hidden names,
 * and resuming after a stop. The last checks are the speech language and the closing, both on its
 * own and through the interstitial's listener.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class FlashingPanelTest {
	private static final List<String> COLOURS = Arrays.asList("Red", "Green", "Blue", "Yellow");

	/** Opens the colours from MainPanel in flashing mode, with the given preferences, and starts the speech engine. */
	private static ActivityController<FlashingPanel> flash(int speed, int iteration, boolean showName, boolean mute, boolean shuffle) {
		MainPanel main = PanelHost.openMain();
		// Written before the pick, so the new panel starts with these settings.
		AppUtils.preferences.edit().putInt(AppUtils.KEY_MODE, 0).putInt(AppUtils.KEY_FLASHING_SPEED, speed)
				.putInt(AppUtils.KEY_FLASHING_ITERATION, iteration).putBoolean(AppUtils.KEY_SHOW_TEXT, showName)
				.putBoolean(AppUtils.KEY_MUTE_VOICE, mute).putBoolean(AppUtils.KEY_SHUFFLE, shuffle).commit();
		ActivityController<FlashingPanel> controller = PanelHost.pick(main, 0, FlashingPanel.class);
		PanelHost.speechReady(controller.get().tts);
		return controller;
	}

	@Test
	public void flashesEveryCardForEachPassAtTheChosenSpeedThenCloses() {
		// Speed 2 gives an 800 millisecond delay, and iteration 1 shows the four cards twice,
		// eight cards in all.
		FlashingPanel panel = flash(2, 1, true, false, false).get();
		assertFalse(panel.interstitialAd.isLoaded()); // no ad is served here, so the panel closes itself
		int[] pictures = { R.drawable.red, R.drawable.green, R.drawable.blue, R.drawable.yellow };
		for (int i = 0; i < 8; i++) {
			// Stopping 1 millisecond short of each step still shows the previous name, or the
			// title before the first card; the extra millisecond then brings the next card.
			PanelHost.idle(799);
			assertEquals(i == 0 ? "Colours" : COLOURS.get((i - 1) % 4), panel.cardNameView.getText().toString());
			PanelHost.idle(1);
			assertEquals(COLOURS.get(i % 4), panel.cardNameView.getText().toString());
			assertEquals(COLOURS.get(i % 4), shadowOf(panel.tts).getLastSpokenText());
			assertEquals(pictures[i % 4], PanelHost.picture(panel.cardImageView));
		}//for
		assertFalse(panel.isFinishing());
		// One more delay after the eighth card finds no card left and no ad loaded, so the panel
		// finishes.
		PanelHost.idle(800);
		assertTrue(panel.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
	}

	@Test
	public void requestsTheInterstitialOnOpenAndClosesWhenTheAdIsClosed() {
		// With iteration 0 the run is cut short by invoking the ad listener directly.
		FlashingPanel panel = flash(2, 0, true, false, false).get();
		assertTrue(panel.interstitialAd.isLoading());
		assertEquals(panel.getString(R.string.interstitial_on_flashing_panel), panel.interstitialAd.getAdUnitId());
		panel.interstitialAd.getAdListener().onAdClosed();
		assertTrue(panel.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
	}

	@Test
	public void speedsGiveTheirDelays() {
		// Speeds 0, 1 and 2 give 1600, 1200 and 800 milliseconds.
		long[] delays = { 1600, 1200, 800 };
		for (int speed = 0; speed < 3; speed++) {
			FlashingPanel panel = flash(speed, 0, true, false, false).get();
			PanelHost.idle(delays[speed] - 1);
			assertEquals("Colours", panel.cardNameView.getText().toString());
			PanelHost.idle(1);
			assertEquals("Red", panel.cardNameView.getText().toString());
		}//for
	}

	@Test
	public void muteSpeaksNothingAndHiddenNamesShowNone() {
		FlashingPanel panel = flash(1, 0, false, true, false).get();
		// Four steps of 1200 milliseconds bring the fourth card, Yellow.
		for (int i = 0; i < 4; i++)
			PanelHost.idle(1200);
		assertEquals(R.drawable.yellow, PanelHost.picture(panel.cardImageView));
		assertEquals("", panel.cardNameView.getText().toString());
		assertTrue(shadowOf(panel.tts).getSpokenTextList().isEmpty());
	}

	@Test
	public void shuffleChangesTheOrderOfAnEnabledCollection() {
		boolean shuffled = false;
		// A shuffle of four cards returns the original order one time in 24, so up to twenty
		// panels are tried before the test fails.
		for (int i = 0; i < 20 && !shuffled; i++) {
			FlashingPanel panel = flash(1, 0, true, false, true).get();
			assertTrue(panel.cards.containsAll(panel.cardCollection.getItems()));
			shuffled = !panel.cards.equals(panel.cardCollection.getItems());
		}//for
		assertTrue(shuffled);
	}

	@Test
	public void restartGoesOnFromTheCardWhereItStopped() {
		ActivityController<FlashingPanel> controller = flash(1, 0, true, false, false);
		FlashingPanel panel = controller.get();
		// The title delay brings Red and the next step brings Green.
		PanelHost.idle(1200);
		PanelHost.idle(1200);
		assertEquals("Green", panel.cardNameView.getText().toString());
		controller.pause().stop();
		// While the panel is stopped, no card advances and nothing is spoken.
		PanelHost.idle(5000);
		assertEquals("Green", panel.cardNameView.getText().toString());
		controller.restart().resume();
		// After resuming, one 1200 millisecond step brings Blue, and the spoken list shows that
		// Green was not repeated.
		PanelHost.idle(2000);
		assertEquals("Blue", panel.cardNameView.getText().toString());
		assertEquals(Arrays.asList("Red", "Green", "Blue"), new ArrayList<String>(shadowOf(panel.tts).getSpokenTextList()));
	}

	@Test
	public void speechLanguageIsUkEnglishForLanguageZeroElseUsEnglish() {
		// Both locales are registered as available with the shadow engine before the panel sets
		// its language.
		ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.UK);
		ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.US);
		MainPanel main = PanelHost.openMain();
		for (int language = 0; language < 2; language++) {
			AppUtils.preferences.edit().putInt(AppUtils.KEY_LANGUAGE, language).commit();
			FlashingPanel panel = PanelHost.pick(main, 0, FlashingPanel.class).get();
			PanelHost.speechReady(panel.tts);
			assertEquals(language == 0 ? java.util.Locale.UK : java.util.Locale.US, shadowOf(panel.tts).getCurrentLanguage());
		}//for
	}
}
