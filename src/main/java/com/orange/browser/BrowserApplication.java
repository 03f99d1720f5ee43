package com.orange.browser;

import android.app.Application;

import com.orange.cygnus.reading.SyncServiceLauncher;

/**
 * The app's process: starts the reading list's sync service as the process starts.
 */
public class BrowserApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        SyncServiceLauncher.getInstance(this).start();
    }
}
