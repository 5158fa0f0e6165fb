/*
 * Drives the picture quiz through a whole collection opened from MainPanel, with a ready speech
 * engine. Each card's name is shown and spoken; a wrong pick is counted and the card repeated, and
 * the right pick marks its cell and moves on. After the last card the panel closes with RESULT_OK.
 * The test also checks that stopping before the first card only delays it.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AssessmentPanelTest {
	@Test
	public void aPickedPictureIsCountedAndOnlyTheRightOneMovesOn() {
		MainPanel main = PanelHost.openMain();
		AppUtils.preferences.edit().putInt(AppUtils.KEY_MODE, 1).commit();
		// Position 1 is the Shapes collection.
		ActivityController<AssessmentPanel> controller = PanelHost.pick(main, 1, AssessmentPanel.class);
		AssessmentPanel panel = controller.get();
		PanelHost.speechReady(panel.tts);
		ListAdapter adapter = panel.gridView.getAdapter();
		// leaving before the first card comes drops its step; returning posts it again
		controller.pause().stop();
		PanelHost.idle(1000);
		controller.restart().resume();

		// Every card is answered wrong once and then right, giving four correct answers in eight
		// counted tries.
		for (int card = 0; card < 4; card++) {
			PanelHost.idle(1000);
			String name = ((Card) panel.answerCards.get(card)).getName();
			assertEquals(name, panel.cardNameView.getText().toString());
			assertEquals(name, shadowOf(panel.tts).getLastSpokenText());

			// a wrong pick counts a try and repeats the card; picks before it comes back are ignored
			int wrong = PanelHost.position(adapter, name, true);
			panel.gridView.performItemClick(null, wrong, wrong);
			// This second wrong pick lands before the card is repeated, so it is not counted.
			panel.gridView.performItemClick(null, wrong, wrong);
			assertEquals(card, panel.cardIndex);
			shadowOf(panel.tts).clearLastSpokenText();
			PanelHost.idle(1000);
			assertEquals(name, shadowOf(panel.tts).getLastSpokenText());

			int right = PanelHost.position(adapter, name, false);
			panel.gridView.performItemClick(null, right, right);
			assertEquals(card + 1, panel.cardIndex);
			ImageView cell = (ImageView) adapter.getView(right, null, panel.gridView);
			assertEquals(R.drawable.correct, PanelHost.picture(cell));
		}//for

		// speech that ends while the next step is pending leaves picks ignored
		shadowOf(panel.tts).getUtteranceProgressListener().onDone(panel.utteranceId);
		panel.gridView.performItemClick(null, 0, 0);
		// Four correct of eight tries is 50 percent; the double pick and the pick after the last
		// card were not counted.
		assertEquals(50F, AppUtils.getScorePercent(1), 0F);
		assertFalse(panel.isFinishing());
		PanelHost.idle(1000);
		// The panel closes one step after the last right answer.
		assertTrue(panel.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
	}
}
