/*
 * Helpers for the Robolectric tests: they drive the main looper's clock and act as the speech
 * engine's ready callback. They also read which resource a shown picture came from, find a right
 * or wrong grid cell, and open panels the way MainPanel starts them. open checks that the next
 * started activity is the expected panel before building it.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reaches the panels as a user does: from the launcher, MainPanel. */
class PanelHost {
	/** Runs what the panels posted for the next ms milliseconds. */
	static void idle(long ms) {
		// Posted delays run only when a test advances the clock here, so each step fires exactly
		// when the test allows it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Does the speech engine's part: tells the panel's listener that the engine is ready. */
	static void speechReady(TextToSpeech tts) {
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
	}

	/** The resource that the picture an ImageView shows was decoded from. */
	static int picture(ImageView view) {
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	/** The grid position of the card with the given name, or of another card when wrong is set. */
	static int position(ListAdapter adapter, String name, boolean wrong) {
		for (int i = 0; i < adapter.getCount(); i++)
			if (((Card) adapter.getItem(i)).getName().equals(name) != wrong)
				return i;
		// No suitable cell means the grid does not hold the expected cards.
		throw new AssertionError(name);
	}

	static MainPanel openMain() {
		return Robolectric.buildActivity(MainPanel.class).setup().get();
	}

	/** Picks the collection at position on MainPanel and opens the panel that it starts. */
	static <T extends Activity> ActivityController<T> pick(MainPanel main, int position, Class<T> panelClass) {
		((ListView) main.findViewById(R.id.collectionListView)).performItemClick(null, position, position);
		return open(main, panelClass);
	}

	/** Opens the panel that MainPanel started last. */
	static <T extends Activity> ActivityController<T> open(MainPanel main, Class<T> panelClass) {
		// Each call consumes the oldest started intent, so calls must follow the clicks in the
		// same order.
		Intent intent = shadowOf(main).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(panelClass.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		// setup drives the activity through create, start and resume, so the panel is live when it
		// is returned.
		return Robolectric.buildActivity(panelClass, intent).setup();
	}
}
