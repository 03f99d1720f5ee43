/*
 * Reads and writes two boolean flags, fullscreen and open_in_background, in the app's default
 * shared preferences; both read as false until stored.
 */
package com.orange.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The browser's stored settings. The controller creates the instance that getInstance returns.
 */
class BrowserSettings {
    private static BrowserSettings instance;
    private final SharedPreferences prefs;

    BrowserSettings(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // getInstance returns whichever instance was constructed last, and null before any is.
        instance = this;
    }

    static BrowserSettings getInstance() {
        return instance;
    }

    boolean isFullScreen() {
        return this.prefs.getBoolean("fullscreen", false);
    }

    void setFullScreen(boolean fullScreen) {
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // isFullScreen sees it immediately.
        this.prefs.edit().putBoolean("fullscreen", fullScreen).apply();
    }

    boolean openInBackground() {
        return this.prefs.getBoolean("open_in_background", false);
    }
}
