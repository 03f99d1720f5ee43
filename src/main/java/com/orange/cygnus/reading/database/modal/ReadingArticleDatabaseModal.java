/*
 * Manages article entries, stored as ReadingItemObject rows of item type 2, on top of the base
 * modal's helpers. addArticle builds an item through createArticle and inserts it. It then starts
 * CygReadSyncService with a single-article sync for that url; saveArticle is addArticle with no
 * title or path. clearArticles deletes every type-2 row and then the whole article cache.
 * isArticlePresent checks for a type-2 row with the url.
 */
package com.orange.cygnus.reading.database.modal;

import android.content.Context;
import android.content.Intent;

import com.dailystudio.dataobject.query.Expression;
import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncType;

public class ReadingArticleDatabaseModal extends BaseReadingDatabaseModal {

    /**
     * Starts CygReadSyncService with the ACTION_SYNC action, the sync name "single-article-sync"
     * and the article url as extras. It only issues the request and returns at once, so it does
     * not wait for the sync.
     */
    private void sendSingleArticleSync(Context context, String articleUrl) {
        if (context == null) {
            return ;
        }

        if (articleUrl == null) {
            return;
        }

        final Intent syncIntent = new Intent("com.orange.cygnus.reading.ACTION_SYNC");
        syncIntent.setClass(context, CygReadSyncService.class);
        syncIntent.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME",
                "single-article-sync");
        syncIntent.putExtra("com.orange.cygnus.reading.EXTRA_URL",
                articleUrl);

        context.startService(syncIntent);
    }
    /**
     * Builds an unsaved type-2 item with its added and modified times both set to the same current
     * time, status 2 and sync action SYNC_DONE. The title is set only when non-null.
     */
    public ReadingItemObject createArticle(Context context, String url, String title, String path) {
        if (context == null)
            return null;

        if (url == null)
            return null;

        long timeAdded = System.currentTimeMillis();

        ReadingItemObject item = new ReadingItemObject(context, 2);
        item.setUrl(url);

        if (title != null) {
            item.setTitle(title);
        }

        item.setTimeAdded(timeAdded);
        item.setTimeModified(timeAdded);
        item.setStatus(2);
        item.setSyncAction(SyncAction.SYNC_DONE);

        return item;
    }

    public void saveArticle(Context context, String articleUrl, long timeAdded) {
        this.addArticle(context, articleUrl, null, null, timeAdded);
    }

    public void addArticle(Context context, String url, String title, String path, long time) {
        if (context == null)
            return;

        if (url == null)
            return;

        ReadingItemObject item = createArticle(context, url, title, path);

        // A time of zero or less keeps the current time set by createArticle. A positive time
        // overrides only the added time, so the modified time stays at the creation moment.
        if (time > 0) {
            item.setTimeAdded(time);
        }

        insertItem(context, item);

        // The sync request is sent after the insert, so the service is asked for the article only
        // once its row exists.
        sendSingleArticleSync(context, url);
    }

    /**
     * Deletes every type-2 item row between local-items sync notices, then calls
     * clearArticleCache. That call removes all cached article rows, images and files, whatever
     * item type they belong to.
     */
    public void clearArticles(Context context) {
        if (context == null) {
            return;
        }

        SyncNotifier.notifySyncStarted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);

        final DatabaseConnectivity articlesDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        final Query articlesQuery =
                new Query(ReadingItemObject.class);

        Expression whereCondition = ReadingItemObject.itemTypeField.equalTo(2);
        if (whereCondition != null) {
            articlesQuery.setSelection(whereCondition);
        }

        articlesDatabase.delete(articlesQuery);

        SyncNotifier.notifySyncCompleted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);

        clearArticleCache(context);
    }

    public boolean isArticlePresent(Context context, String url) {
        return super.hasItemWithType(context, url, 2);
    }

}
