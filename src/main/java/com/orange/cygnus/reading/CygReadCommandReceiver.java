package com.orange.cygnus.reading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dailystudio.dataobject.a.d;
import com.dailystudio.dataobject.database.c;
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
        com.dailystudio.c.a_2.a("intent = %s", intent);

        final String action = intent.getAction();
        if ("com.orange.cygnus.reading.ACTION_ADD_ITEM".equals(action)) {
            ReadingItemInfo info = new ReadingItemInfo();
            info.url = intent.getStringExtra("com.orange.cygnus.reading.EXTRA_URL");

            new ParamsRunnable<ReadingItemInfo[]>(new ReadingItemInfo[] { info },
                    new ReadingListAddTask(this, context.getApplicationContext())).run();
        } else if ("com.orange.cygnus.reading.ACTION_CLEAR_QUICK_ITEMS".equals(action)) {
            final c itemsDatabase =
                    new c(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

            final d itemsQuery = new d(ReadingItemObject.class);
            itemsQuery.a(ReadingItemObject.itemTypeField.c(2));

            itemsDatabase.a(itemsQuery);
        }
    }

}
