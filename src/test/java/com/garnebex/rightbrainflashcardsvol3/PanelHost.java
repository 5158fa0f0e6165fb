package com.garnebex.rightbrainflashcardsvol3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reaches the panels as a user does: from the launcher, MainPanel. */
class PanelHost {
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
		Intent intent = shadowOf(main).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(panelClass.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		return Robolectric.buildActivity(panelClass, intent).setup();
	}
}
