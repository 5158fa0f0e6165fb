/*
 * Shows the about screen and fills its version label with the versionName that the package manager
 * reports for this app's own package. If that lookup throws NameNotFoundException, the stack trace
 * is printed and the label keeps its layout text.
 */
package com.garnebex.rightbrainflashcardsvol3;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class AboutPanel extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_panel);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            final TextView versionNameTextView = (TextView) findViewById(R.id.versionNameTextView);
            versionNameTextView.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
