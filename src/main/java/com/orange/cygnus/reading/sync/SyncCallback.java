/*
 * Called by SyncTask when it finishes or is cancelled.
 */
package com.orange.cygnus.reading.sync;

interface SyncCallback {

    void onFinished (SyncTask syncTask);

}
