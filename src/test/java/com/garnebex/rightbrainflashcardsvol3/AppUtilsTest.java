/*
 * Checks the two AppUtils services against real resources and fresh preferences: picture sampling
 * and the score percentage.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
	@Test
	public void decodesWithTheLargestSampleSizeThatKeepsTheRequestedSize() {
		Resources res = PanelHost.openMain().getResources();
		// The card pictures are 320x240.
		int[][] requestAndWidth = { { 320, 240, 320 }, { 160, 120, 160 }, { 100, 100, 160 }, { 161, 60, 320 }, { 40, 30, 40 } };
		for (int[] r : requestAndWidth) {
			Bitmap bitmap = AppUtils.decodeSampledBitmap(res, R.drawable.red, r[0], r[1]);
			assertEquals(r[2], bitmap.getWidth());
			assertEquals(r[2] * 3 / 4, bitmap.getHeight());
		}//for
	}

	@Test
	public void scoreIsCorrectAnswersPerTryOfEachQuiz() {
		PanelHost.openMain();
		assertEquals(0F, AppUtils.getScorePercent(1), 0F);
		assertEquals(0F, AppUtils.getScorePercent(2), 0F);

		AppUtils.incrementPicTries();
		AppUtils.incrementPicTries();
		AppUtils.incrementPicTries();
		AppUtils.incrementPicCorrect();
		AppUtils.incrementWordTries();
		AppUtils.incrementWordCorrect();
		// One correct answer of three picture tries is 33.33 percent; one of one word try is 100.
		assertEquals(100F / 3, AppUtils.getScorePercent(1), 0.001F);
		assertEquals(100F, AppUtils.getScorePercent(2), 0F);
	}
}
