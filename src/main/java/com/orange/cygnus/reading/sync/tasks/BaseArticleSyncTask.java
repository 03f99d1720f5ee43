package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.os.Bundle;

import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.sync.SyncType;

import java.util.Iterator;
import java.util.List;

/**
 * Base for batch tasks that build one article for each stored reading item picked by the query in
 * runSync.
 */
public abstract class BaseArticleSyncTask extends SyncTask {

    /**
     * Called once per matching item, in query order; runSync ignores the returned article.
     */
    protected abstract ReadingArticleObject createArticle(Context context,
                                                   ReadingItemObject item);

    @Override
    protected boolean runSync(Context context, Bundle syncResult) {
        if (context == null) {
            return false;
        }

        com.dailystudio.dataobject.database.c dbHelper = new com.dailystudio.dataobject.database.c(
                context,
                "com.orange.cygnus.reading.database",
                ReadingItemObject.class);

        com.dailystudio.dataobject.a.d query =
                new com.dailystudio.dataobject.a.d(ReadingItemObject.class);

        // The selection combines the item type, sync state and article id fields; a null selection
        // leaves the query unfiltered.
        com.dailystudio.dataobject.a.b_2 selection = ReadingItemObject.itemTypeField.c(1)
                .a(ReadingItemObject.syncStateField.d(String.valueOf(SyncAction.SYNC_DELETE)))
                .a(ReadingItemObject.articleIdField.c(0L));
        if (selection != null) {
            query.a(selection);
        }

        // Items are visited in the order given by the time-added field.
        com.dailystudio.dataobject.a.c sortOrder = ReadingItemObject.timeAddedField.g();
        if (sortOrder != null) {
            query.b(sortOrder);
        }

        List<com.dailystudio.dataobject.b_2> objects = dbHelper.c(query);
        // A null result fails the task; an empty list still returns true with nothing created.
        if (objects == null) {
            return false;
        }

        com.dailystudio.dataobject.b_2 object = null;
        for (Iterator<com.dailystudio.dataobject.b_2> i = objects.iterator();
             i.hasNext();) {
            object = i.next();

            if (object instanceof ReadingItemObject) {
                ReadingItemObject item = (ReadingItemObject) object;

                createArticle(context, item);
            }
        }

        return true;
    }

    @Override
    protected SyncType getSyncType() {
        return SyncType.SYNC_TYPE_ARTICLES;
    }

}
