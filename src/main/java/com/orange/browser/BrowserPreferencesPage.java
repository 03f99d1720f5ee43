package com.orange.browser;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings page: the stored settings that BrowserSettings reads.
 */
public class BrowserPreferencesPage extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.browser_preferences);
    }
}
