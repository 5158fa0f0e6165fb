/*
 * Checks that MainPanel lists the two collections in order. For each stored mode 0, 1 and 2,
 * picking Shapes must start the matching panel, with the whole collection serialized in its
 * intent.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPanelTest {
	@Test
	public void listsCollectionsAndOpensThePickedOneInTheStoredMode() {
		MainPanel main = PanelHost.openMain();
		ListView list = (ListView) main.findViewById(R.id.collectionListView);
		assertEquals(2, list.getCount());
		assertEquals("Colours", list.getItemAtPosition(0));
		assertEquals("Shapes", list.getItemAtPosition(1));

		Class[] panels = { FlashingPanel.class, AssessmentPanel.class, AssessmentWordPanel.class };
		for (int mode = 0; mode < panels.length; mode++) {
			// Committed before each pick, because onItemClick reads the mode at click time.
			AppUtils.preferences.edit().putInt(AppUtils.KEY_MODE, mode).commit();
			Activity panel = (Activity) PanelHost.pick(main, 1, panels[mode]).get();
			CardCollection shapes = (CardCollection) panel.getIntent().getSerializableExtra("CardCollectionBase");
			assertEquals("Shapes", shapes.getTitle());
			assertEquals(4, shapes.getItems().size());
			assertEquals("Circle", shapes.getItems().get(0).getName());
			assertEquals(R.drawable.circle, shapes.getItems().get(0).getImageResId());
		}//for
	}
}
