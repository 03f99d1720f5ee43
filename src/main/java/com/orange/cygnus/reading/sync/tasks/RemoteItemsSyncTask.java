/*
 * Base for remote item syncs; its shared runSync only trims stored reading items and reports
 * success under the remote-items sync type.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.os.Bundle;

import com.orange.cygnus.reading.database.AccountObject;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.sync.SyncType;

public abstract class RemoteItemsSyncTask extends SyncTask {

    /**
     * Not read or assigned in this class; left for subclasses.
     */
    protected AccountObject account;

    @Override
    protected SyncType getSyncType() {
        return SyncType.SYNC_TYPE_REMOTE_ITEMS;
    }

    @Override
    protected boolean runSync(Context context, Bundle syncResult) {
        ReadingItemObjectDatabaseModal model =
                new ReadingItemObjectDatabaseModal();
        model.trimItems(context);

        return true;
    }

}
