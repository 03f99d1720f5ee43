package com.orange.browser;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * The settings page: the stored settings that BrowserSettings reads, and clearing the history,
 * which a yes to its question does.
 */
public class BrowserPreferencesPage extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.browser_preferences);
        findPreference("privacy_clear_history").setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if ((Boolean) newValue) {
            new Thread(new DeleteRowsRunnable(this, null)).start();
        }
        return true;
    }
}
