/*
 * Keeps the state every panel shares in static members: the SharedPreferences instance, the keys
 * stored in it, four counters that make up the two quiz scores, and a decoder that scales card
 * pictures down. The counters are only raised by one and read back as a percentage by
 * getScorePercent. Every method that touches preferences relies on MainPanel.onCreate having
 * assigned it first.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Shared by the panels: the preferences, set by MainPanel before any panel reads them, their keys,
 * the quiz scores kept in them, and bitmap decoding at a requested size.
 */
class AppUtils {
	/**
	 * Null until MainPanel.onCreate assigns it; any read or increment before that throws a
	 * NullPointerException.
	 */
	static SharedPreferences preferences;

	static final String KEY_LANGUAGE = "language";
	static final String KEY_MODE = "mode";
	static final String KEY_FLASHING_SPEED = "flashingSpeed";
	static final String KEY_FLASHING_ITERATION = "flashingIteration";
	static final String KEY_SHOW_TEXT = "showText";
	static final String KEY_MUTE_VOICE = "muteVoice";
	static final String KEY_SHUFFLE = "shuffle";
	private static final String KEY_PIC_TRIES = "picTries";
	private static final String KEY_PIC_CORRECT = "picCorrect";
	private static final String KEY_WORD_TRIES = "wordTries";
	private static final String KEY_WORD_CORRECT = "wordCorrect";

	/**
	 * Reads the bounds first, then decodes with the largest power-of-two sample size that keeps both
	 * sides at least the requested size.
	 */
	static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		// For a 320x240 picture and a 100x100 request, 320/2 and 240/2 are 160 and 120, both at
		// least 100, so the size becomes 2. Then 320/4 is 80, below 100, so the loop stops at 2
		// and the decode yields 160x120.
		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight)
			inSampleSize *= 2;

		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	private static void increment(String key) {
		// A key not yet stored counts from 0, and commit writes synchronously, so a read right
		// after sees the new value.
		preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).commit();
	}

	static void incrementPicTries() { increment(KEY_PIC_TRIES); }
	static void incrementPicCorrect() { increment(KEY_PIC_CORRECT); }
	static void incrementWordTries() { increment(KEY_WORD_TRIES); }
	static void incrementWordCorrect() { increment(KEY_WORD_CORRECT); }

	/**
	 * Correct answers as a percentage of tries: mode 1 the picture quiz, mode 2 the word quiz; 0
	 * when there are no tries.
	 */
	static float getScorePercent(int mode) {
		// Any mode other than 1, not only 2, reads the word-quiz counters.
		int tries = preferences.getInt(mode == 1 ? KEY_PIC_TRIES : KEY_WORD_TRIES, 0);
		int correct = preferences.getInt(mode == 1 ? KEY_PIC_CORRECT : KEY_WORD_CORRECT, 0);
		if (tries == 0)
			return 0;
		// Multiplying by a float before dividing avoids integer truncation: 1 correct of 3 tries
		// gives 33.33, not 33.
		return correct * 100F / tries;
	}
}//class AppUtils
