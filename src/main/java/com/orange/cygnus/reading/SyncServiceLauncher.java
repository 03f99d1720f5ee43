/*
 * Starts and stops the sync service on behalf of the application through a lazily created single
 * instance. start sets the logger's debug flag from an integer resource, prepares the favicon
 * directory, binds GlobalContext, and then starts CygReadSyncService. stop stops the service and
 * unbinds the same application context.
 */
package com.orange.cygnus.reading;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.orange.cygnus.reading.utils.FileUtils;

public class SyncServiceLauncher {

    private Application application;

    private static SyncServiceLauncher instance;

    private SyncServiceLauncher(Application app) {
        application = app;
    }

    /**
     * Only the Application from the first call is kept; later calls return that instance and
     * ignore their argument.
     */
    public static SyncServiceLauncher getInstance(Application app) {
        if (instance == null) {
            instance = new SyncServiceLauncher(app);
        }

        return instance;
    }

    private void startSyncService() {
        Intent intent = new Intent();
        intent.setClass(application, CygReadSyncService.class);

        application.startService(intent);
    }

    private void stopSyncService() {
        Intent intent = new Intent();
        intent.setClass(application, CygReadSyncService.class);

        application.stopService(intent);
    }

    private void configureFaviconDir() {
        // Uses the favicon path from ReadingPaths, which is null when external storage is
        // unavailable.
        FileUtils.ensureDirectory(ReadingPaths.getFaviconsDir(application));
    }

    public void start() {
        final Context context = application.getApplicationContext();

        if (context != null) {
            Resources res = context.getResources();
            if (res != null) {
                // Any nonzero value of the integer resource enables debug logging, and zero
                // disables it.
                com.dailystudio.log.Logger.setDebugEnabled(res.getInteger(IntegerResIds.config_logDebugEnabled) != 0);
            }
        }

        configureFaviconDir();

        com.dailystudio.GlobalContext.bind(context);

        startSyncService();
    }

    public void stop() {
        stopSyncService();

        com.dailystudio.GlobalContext.unbind(application.getApplicationContext());
    }
}
