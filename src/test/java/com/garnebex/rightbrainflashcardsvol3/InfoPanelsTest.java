/*
 * Clicks each information button on MainPanel and opens the panel it started. It checks that About
 * shows the version name and that How to use and Purpose load their HTML strings into a WebView.
 */
package com.garnebex.rightbrainflashcardsvol3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoPanelsTest {
	@Test
	public void aboutShowsTheManifestVersionName() {
		MainPanel main = PanelHost.openMain();
		main.findViewById(R.id.aboutButton).performClick();
		AboutPanel panel = PanelHost.open(main, AboutPanel.class).get();
		assertEquals("1.0", ((TextView) panel.findViewById(R.id.versionNameTextView)).getText().toString());
	}

	@Test
	public void howToUseAndPurposeLoadTheirHtml() {
		MainPanel main = PanelHost.openMain();
		main.findViewById(R.id.howToUseButton).performClick();
		WebView howToUse = (WebView) PanelHost.open(main, HowToUsePanel.class).get().findViewById(R.id.howToUseWebView);
		// Compared with the string resource itself, so a change to the text leaves the test valid.
		assertEquals(main.getString(R.string.how_to_use_content), shadowOf(howToUse).getLastLoadData().data);
		assertEquals("text/html", shadowOf(howToUse).getLastLoadData().mimeType);

		main.findViewById(R.id.purposeButton).performClick();
		WebView purpose = (WebView) PanelHost.open(main, PurposePanel.class).get().findViewById(R.id.purposeWebView);
		// The Purpose panel is opened from the same MainPanel after the first intent has been
		// consumed.
		assertEquals(main.getString(R.string.purpose_content), shadowOf(purpose).getLastLoadData().data);
	}
}
