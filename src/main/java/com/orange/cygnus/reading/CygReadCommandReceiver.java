/*
 * Acts on two reading-list broadcasts, chosen by action name. An add broadcast puts the intent's
 * url into a ReadingItemInfo with no title. It then calls run directly on a ParamsRunnable that
 * holds ReadingListAddTask. A clear broadcast opens the reading database and deletes each item
 * whose type field equals 2. Any other action does nothing.
 */
package com.orange.cygnus.reading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.ui.ParamsRunnable;

/**
 * Adds the url of ACTION_ADD_ITEM to the reading list in the background, and removes the quick
 * (type 2) items on ACTION_CLEAR_QUICK_ITEMS.
 */
public class CygReadCommandReceiver extends BroadcastReceiver {

    final ReadingItemObjectDatabaseModal readingModal = new ReadingItemObjectDatabaseModal();

    @Override
    public void onReceive(Context context, Intent intent) {
        com.dailystudio.log.Logger.debug("intent = %s", intent);

        final String action = intent.getAction();
        // Calling equals on the constant means a null action matches neither branch instead of
        // throwing.
        if ("com.orange.cygnus.reading.ACTION_ADD_ITEM".equals(action)) {
            ReadingItemInfo info = new ReadingItemInfo();
            info.url = intent.getStringExtra("com.orange.cygnus.reading.EXTRA_URL");

            // The add task gets this receiver and the application context rather than the context
            // passed in.
            new ParamsRunnable<ReadingItemInfo[]>(new ReadingItemInfo[] { info },
                    new ReadingListAddTask(this, context.getApplicationContext())).run();
        } else if ("com.orange.cygnus.reading.ACTION_CLEAR_QUICK_ITEMS".equals(action)) {
            final DatabaseConnectivity itemsDatabase =
                    new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

            final Query itemsQuery = new Query(ReadingItemObject.class);
            // Only items of type 2 are selected, so items of every other type are kept.
            itemsQuery.setSelection(ReadingItemObject.itemTypeField.equalTo(2));

            itemsDatabase.delete(itemsQuery);
        }
    }

}
