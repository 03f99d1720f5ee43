/*
 * Trims the stored reading items through ReadingItemObjectDatabaseModal.trimItems and reports
 * success under the clear-items sync type.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.os.Bundle;

import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.sync.SyncType;

public class ClearItemsSyncTask extends SyncTask {

    @Override
    protected SyncType getSyncType() {
        return SyncType.SYNC_TYPE_CLEAR_ITEMS;
    }

    @Override
    protected boolean runSync(Context context, Bundle syncResult) {
        // The context is passed to trimItems unchecked, and the result is true in every case.
        ReadingItemObjectDatabaseModal model = new ReadingItemObjectDatabaseModal();
        model.trimItems(context);

        return true;
    }

}
