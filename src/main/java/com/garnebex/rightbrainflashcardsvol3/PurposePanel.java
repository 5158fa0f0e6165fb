/*
 * Displays the purpose HTML string resource in a WebView made transparent so the layout's
 * background shows behind the text. The content is passed to loadData as text/html with no
 * encoding argument.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

public class PurposePanel extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purpose_panel);
        
        final WebView webView = (WebView)findViewById(R.id.purposeWebView);
        final String content = this.getResources().getString(R.string.purpose_content);
       
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadData(content, "text/html", null);
        
        
    }

}
