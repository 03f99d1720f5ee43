/*
 * Finds reading items of item type 1 that have no linked article (article id 0) and are not marked
 * for sync deletion, and hands each one, newest first, to the subclass hook createArticle. The
 * query runs once against the reading database. The task reports the articles sync type, so
 * SyncTask.execute wraps the whole pass in start and completion notifications.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.os.Bundle;

import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.sync.SyncType;

import java.util.Iterator;
import java.util.List;

public abstract class BaseArticleSyncTask extends SyncTask {

    /**
     * Called once for each matching item from runSync; implementations build or fetch the article
     * for that item.
     */
    protected abstract ReadingArticleObject createArticle(Context context,
                                                   ReadingItemObject item);

    @Override
    protected boolean runSync(Context context, Bundle syncResult) {
        if (context == null) {
            return false;
        }

        com.dailystudio.dataobject.database.DatabaseConnectivity dbHelper = new com.dailystudio.dataobject.database.DatabaseConnectivity(
                context,
                "com.orange.cygnus.reading.database",
                ReadingItemObject.class);

        com.dailystudio.dataobject.query.Query query =
                new com.dailystudio.dataobject.query.Query(ReadingItemObject.class);

        // The sync state column is compared as a string, hence String.valueOf on the delete
        // action; article id 0 selects items not yet linked to an article.
        com.dailystudio.dataobject.query.Expression selection = ReadingItemObject.itemTypeField.equalTo(1)
                .and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)))
                .and(ReadingItemObject.articleIdField.equalTo(0L));
        if (selection != null) {
            query.setSelection(selection);
        }

        com.dailystudio.dataobject.query.ColumnToken sortOrder = ReadingItemObject.timeAddedField.descending();
        if (sortOrder != null) {
            query.setOrderBy(sortOrder);
        }

        // A null result ends the sync as failed, while an empty list still returns true.
        List<com.dailystudio.dataobject.DatabaseObject> objects = dbHelper.query(query);
        if (objects == null) {
            return false;
        }

        com.dailystudio.dataobject.DatabaseObject object = null;
        for (Iterator<com.dailystudio.dataobject.DatabaseObject> i = objects.iterator();
             i.hasNext();) {
            object = i.next();

            // Rows that are not ReadingItemObject instances are skipped, and a null article from
            // createArticle neither stops the loop nor changes the returned result.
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
