package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.os.Bundle;

import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncType;

/**
 * Base of all sync tasks; execute wraps runSync between start and end notifications that share one
 * result bundle.
 */
public abstract class SyncTask {

    /**
     * Implement this method to do the actual sync work.
     *
     * Information about the task can be put into the incoming
     * {@code syncResult}, which is passed along with the start and
     * end notifications of the sync.
     *
     * @param context the context
     * @param syncResult the data sent with the sync notifications
     *
     * @return whether the sync task is successfully executed
     */
    protected abstract boolean runSync(Context context, Bundle syncResult);

    /**
     * Get type of this sync task.
     * @return the type of this sync task
     */
    protected abstract SyncType getSyncType();

    public boolean execute(Context context) {
        SyncType syncType = getSyncType();

        Bundle syncResult = new Bundle();
        SyncNotifier.notifySyncStarted(context, syncType, syncResult);

        boolean ret = runSync(context, syncResult);

        // The end notification is sent whatever runSync returned, carrying whatever runSync added
        // to the bundle.
        SyncNotifier.notifySyncCompleted(context, syncType, syncResult);

        return ret;
    }

}
