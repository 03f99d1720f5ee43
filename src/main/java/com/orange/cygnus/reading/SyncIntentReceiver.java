/*
 * Forwards every broadcast it receives, unchanged, to the owning service's handleIntent after
 * logging it. This way alarm broadcasts and startService intents share one dispatcher.
 */
package com.orange.cygnus.reading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SyncIntentReceiver extends BroadcastReceiver {

    final CygReadSyncService service;

    SyncIntentReceiver(CygReadSyncService s) {
        super();

        service = s;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        com.dailystudio.log.Logger.debug("intent = %s", intent);

        service.handleIntent(intent);
    }

}
