/*
 * Produces the article for one URL. runSync first looks for a stored article with that URL and
 * calls the subclass's fetchArticle only when none exists, then links the matching reading item to
 * the article in both cases. The url and article fields are shared state: the constructor sets
 * url, runSync fills article, and getArticle exposes it after execute. Subclasses store what they
 * fetch with saveArticle and use queueImageSync to record an image and start a separate
 * single-image sync through the sync service. The item id, URL and article id go into the
 * syncResult bundle that travels with the sync notifications.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.database.modal.ReadingImageHelper;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.sync.SyncType;

import java.util.List;

public abstract class BaseSingleArticleSyncTask extends SyncTask {

    protected String url;
    protected ReadingArticleObject article;
    /**
     * No method of this class assigns it, so the item id extra in runSync is only added when a
     * subclass has set it.
     */
    protected ReadingItemObject item = null;

    public BaseSingleArticleSyncTask(String url) {
        this.url = url;
    }

    @Override
    protected SyncType getSyncType() {
        return SyncType.SYNC_TYPE_SINGLE_ARTICLE;
    }

    protected abstract ReadingArticleObject fetchArticle(Context context,
                                                Bundle syncResult);

    /**
     * Returns the first stored article whose URL equals url exactly, or null for a null argument,
     * no match, or a first row of another type.
     */
    private ReadingArticleObject findArticleByUrl(Context context, String url) {
        if (context == null
                || url == null) {
            return null;
        }

        com.dailystudio.dataobject.database.DatabaseConnectivity dbHelper = new com.dailystudio.dataobject.database.DatabaseConnectivity(
                context,
                "com.orange.cygnus.reading.database",
                ReadingArticleObject.class);

        com.dailystudio.dataobject.query.Query query =
                new com.dailystudio.dataobject.query.Query(ReadingArticleObject.class);

        com.dailystudio.dataobject.query.Expression selection = ReadingArticleObject.articleUrlField
                .equalTo(url);
        if (selection != null) {
            query.setSelection(selection);
        }

        List<com.dailystudio.dataobject.DatabaseObject> objects = dbHelper.query(query);
        if (objects != null && objects.size() > 0) {
            /* take the first filtered item */
            com.dailystudio.dataobject.DatabaseObject object = objects.get(0);

            if ((object instanceof ReadingArticleObject)) {
                return (ReadingArticleObject) object;
            }
        }

        return null;
    }

    /**
     * Reads the article field, so it must run after runSync has assigned it; with no article it
     * changes nothing. The item found by URL gets the article id, and its title is copied from the
     * article only when it is null or empty, so an existing title is kept.
     */
    private void linkItemToArticle(Context context, String url) {

        if (context == null
                || url == null
                || article == null) {
            return;
        }

        ReadingItemObjectDatabaseModal model =
                new ReadingItemObjectDatabaseModal();

        ReadingItemObject item = model.getItem(context, url);
        if (item != null) {
            item.setArticleId(article.getArticleId());

            String originalTitle = item.getTitle();
            if (originalTitle == null
                    || (originalTitle.length() <= 0)) {
                item.setTitle(article.getTitle());
            }

            model.updateItemRecord(context, item);
        }
    }

    /**
     * The image row is inserted before the service is started, so the image stays recorded in the
     * database whatever the service run does; ImageQueueSyncTask sends the same request for rows
     * returned by ReadingImageHelper.getImages.
     */
    protected void queueImageSync(Context context,
                                  long articleId,
                                  long imageId,
                                  String imageSrc) {
        if (context == null
                || imageSrc == null) {
            return;
        }

        ReadingImageHelper.insertImage(context, articleId, imageId, imageSrc);

        // Action, sync name "single-image-sync" and extras match those ImageQueueSyncTask sends,
        // so the service sees one request shape for both.
        Intent intent = new Intent("com.orange.cygnus.reading.ACTION_SYNC");
        intent.setClass(context, CygReadSyncService.class);

        intent.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME",
                "single-image-sync");
        intent.putExtra("com.orange.cygnus.reading.EXTRA_ARTICLE_ID", articleId);
        intent.putExtra("com.orange.cygnus.reading.EXTRA_IMAGE_ID", imageId);
        intent.putExtra("com.orange.cygnus.reading.EXTRA_IMAGE_SOURCE", imageSrc);

        context.startService(intent);
    }

    /**
     * Final, so subclasses only supply fetchArticle; looking the URL up first keeps an already
     * stored article from being fetched again.
     */
    @Override
    protected final boolean runSync(Context context, Bundle syncResult) {
        // syncResult is used without a null check; SyncTask.execute always passes a new Bundle.
        if (item != null) {
            syncResult.putInt("com.orange.cygnus.reading.EXTRA_ITEM_ID", item.getId());
        }

        if (url != null) {
            syncResult.putString("com.orange.cygnus.reading.EXTRA_URL", url);
        }

        article = findArticleByUrl(context, url);
        if (article == null) {
            article = fetchArticle(context, syncResult);

            // Linking runs even when fetchArticle returned null, in which case linkItemToArticle
            // returns without changes.
            linkItemToArticle(context, url);
        } else {
            com.dailystudio.log.Logger.warn("SKIP Existed article: url = %s", url);

            linkItemToArticle(context, url);
        }

        // Success means an article is available, found or fetched; the article id extra is only
        // set in that case.
        if (article != null) {
            syncResult.putLong("com.orange.cygnus.reading.EXTRA_ARTICLE_ID", article.getArticleId());

            return true;
        }

        return false;
    }

    /**
     * Inserts the article row and returns true once the insert call is made, whatever the insert
     * itself reports; false only for a null context or article.
     */
    protected boolean saveArticle(Context context, ReadingArticleObject articleObject) {
        com.dailystudio.log.Logger.debug("article = %s", articleObject);

        if (context == null || articleObject == null) {
            return false;
        }

        com.dailystudio.dataobject.database.DatabaseConnectivity dbHelper = new com.dailystudio.dataobject.database.DatabaseConnectivity(
                context,
                "com.orange.cygnus.reading.database",
                ReadingArticleObject.class);

        dbHelper.insert(articleObject);

        return true;
    }

    public ReadingArticleObject getArticle() {
        return article;
    }

}
