/*
 * Sends sync-started and sync-completed broadcasts, each carrying the SyncType name in an extra
 * along with any extras the caller passes. Also provides a receiver base class that turns those
 * broadcasts back into onSyncStarted and onSyncCompleted calls. Registration and unregistration
 * both go through getApplicationContext, so any context of the app can unregister a receiver that
 * was registered through another.
 */
package com.orange.cygnus.reading.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

public class SyncNotifier {

    /**
     * Subclasses implement the two callbacks. Both get the decoded type and the intent's full
     * extras.
     */
    public static abstract class SyncUpdateReceiver extends BroadcastReceiver {

        protected abstract void onSyncStarted(SyncType type, Bundle params);

        protected abstract void onSyncCompleted(SyncType type, Bundle params);

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            final String action = intent.getAction();
            final String typeStr = intent.getStringExtra("com.orange.cygnus.reading.EXTRA_SYNC_TYPE");
            // The bundle includes the type extra itself as well as any caller extras.
            Bundle params = intent.getExtras();
            SyncType type = SyncType.SYNC_TYPE_INVALID;

            // valueOf throws on a null or unknown name, and either case maps to SYNC_TYPE_INVALID.
            try {
                type = SyncType.valueOf(typeStr);
            } catch (Exception e) {
                type = SyncType.SYNC_TYPE_INVALID;
            }

            // Any other action is ignored.
            if ("com.orange.cygnus.reading.ACTION_NOTIFY_SYNC_STARTED".equals(action)) {
                onSyncStarted(type, params);
            } else if ("com.orange.cygnus.reading.ACTION_NOTIFY_SYNC_COMPLETED".equals(action)) {
                onSyncCompleted(type, params);
            }

        }
    }

    public static void registerReceiver(Context context, SyncUpdateReceiver receiver) {
        if (context == null
                || receiver == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.orange.cygnus.reading.ACTION_NOTIFY_SYNC_STARTED");
        filter.addAction("com.orange.cygnus.reading.ACTION_NOTIFY_SYNC_COMPLETED");

        try {
            // From API 26 the three-argument overload is used with RECEIVER_NOT_EXPORTED. Earlier
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {}
    }

    public static void unregisterReceiver(Context context, SyncUpdateReceiver receiver) {
        if (context == null
                || receiver == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }

        try {
            // Unregistering a receiver that isn't registered throws, and the exception is caught
            // here, so a second call has no effect.
            appContext.unregisterReceiver(receiver);
        } catch (Exception e) {}
    }

    public static void notifySyncStarted(Context context, SyncType type) {
        broadcast(context, "com.orange.cygnus.reading.ACTION_NOTIFY_SYNC_STARTED", type);
    }

    public static void notifySyncStarted(Context context, SyncType type, Bundle params) {
        broadcast(context, "com.orange.cygnus.reading.ACTION_NOTIFY_SYNC_STARTED", type, params);
    }

    private static void broadcast(Context context, String action, SyncType type) {
        broadcast(context, action, type, null);
    }

    /**
     * Caller extras are copied in before the type extra, so a type key inside params is
     * overwritten. type must be non-null.
     */
    private static void broadcast(Context context,
                           String action,
                           SyncType type,
                           Bundle params) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(action);
        if (params != null) {
            intent.putExtras(params);
        }
        intent.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_TYPE", type.toString());

        // The intent names only an action, so the broadcast is implicit.
        context.sendBroadcast(intent);
    }

    public static void notifySyncCompleted(Context context, SyncType type) {
        broadcast(context, "com.orange.cygnus.reading.ACTION_NOTIFY_SYNC_COMPLETED", type);
    }

    public static void notifySyncCompleted(Context context, SyncType type, Bundle params) {
        broadcast(context, "com.orange.cygnus.reading.ACTION_NOTIFY_SYNC_COMPLETED", type, params);
    }


}
