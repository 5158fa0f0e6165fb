/*
 * Runs the word quiz over the Colours collection: the picture is shown, its name spoken and the
 * names fill the grid. A wrong name is counted and the card repeated, while the right name's cell
 * gets the card's picture and green text. The test also checks that a reused cell loses the green,
 * that stopping between cards skips none, and that the panel closes with RESULT_OK.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AssessmentWordPanelTest {
	@Test
	public void aPickedNameIsCountedAndOnlyTheRightOneTurnsGreenAndMovesOn() {
		MainPanel main = PanelHost.openMain();
		AppUtils.preferences.edit().putInt(AppUtils.KEY_MODE, 2).commit();
		ActivityController<AssessmentWordPanel> controller = PanelHost.pick(main, 0, AssessmentWordPanel.class);
		AssessmentWordPanel panel = controller.get();
		PanelHost.speechReady(panel.tts);
		ListAdapter adapter = panel.gridView.getAdapter();
		// no name is matched yet: each shows the empty picture
		assertEquals(R.drawable.empty, PanelHost.picture((ImageView) adapter.getView(0, null, panel.gridView).findViewById(R.id.iconImageView)));

		for (int card = 0; card < 4; card++) {
			// The first card is awaited 100 milliseconds after the engine is ready; each later one
			// a full second after the previous right pick.
			PanelHost.idle(card == 0 ? 100 : 1000);
			Card answer = (Card) panel.answerCards.get(card);
			assertEquals(answer.getImageResId(), PanelHost.picture(panel.cardImageView));
			assertEquals(answer.getName(), shadowOf(panel.tts).getLastSpokenText());

			int wrong = PanelHost.position(adapter, answer.getName(), true);
			panel.gridView.performItemClick(null, wrong, wrong);
			assertEquals(card, panel.cardIndex);
			// Lets the repeated card come back before the right pick.
			PanelHost.idle(1000);

			int right = PanelHost.position(adapter, answer.getName(), false);
			panel.gridView.performItemClick(null, right, right);
			assertEquals(card + 1, panel.cardIndex);
			View cell = adapter.getView(right, null, panel.gridView);
			assertEquals(answer.getImageResId(), PanelHost.picture((ImageView) cell.findViewById(R.id.iconImageView)));
			// 0xFF00FF00 is opaque green, the colour of a matched name; 0xFF000000 below is opaque
			// black.
			assertEquals(0xFF00FF00, ((TextView) cell.findViewById(R.id.cardNameTextView)).getCurrentTextColor());
			if (card == 0) { // the cell, reused for a name not matched yet, is no longer green
				cell = adapter.getView(wrong, cell, panel.gridView);
				assertEquals(0xFF000000, ((TextView) cell.findViewById(R.id.cardNameTextView)).getCurrentTextColor());
				// leaving while the next card is pending drops its step; returning posts it again
				controller.pause().stop();
				PanelHost.idle(1000);
				controller.restart().resume();
			}//if
		}//for

		// speech that ends while the next step is pending leaves picks ignored
		shadowOf(panel.tts).getUtteranceProgressListener().onDone(panel.utteranceId);
		panel.gridView.performItemClick(null, 0, 0);
		// One wrong and one right try per card gives four correct of eight tries, or 50 percent.
		assertEquals(50F, AppUtils.getScorePercent(2), 0F);
		assertFalse(panel.isFinishing());
		PanelHost.idle(1000);
		assertTrue(panel.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
	}
}
