/*
 * Displays the how-to-use HTML string resource in a WebView with a transparent background, so the
 * layout's background shows through behind the text.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

public class HowToUsePanel extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_use_panel);
        
        final WebView webView = (WebView)findViewById(R.id.howToUseWebView);
        final String content = this.getResources().getString(R.string.how_to_use_content);
       
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadData(content, "text/html", null);
    }
}
