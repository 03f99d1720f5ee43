/*
 * Shared helpers for the reading database: URL normalization, a scheme check, and query, insert,
 * update and delete routines over ReadingItemObject and ReadingArticleObject rows. Each database
 * method opens its own DatabaseConnectivity on the "com.orange.cygnus.reading.database" name for
 * the object class it touches. It then builds a Query, sets a selection when it has one, and runs
 * it. insertItem and updateItemRecord send a SyncNotifier started notice for SYNC_TYPE_LOCAL_ITEMS
 * before their write and a completed notice after it. Article cleanup removes images through
 * ReadingImageHelper, ReadingArticleObject rows, and files under the ReadingPaths directories.
 */
package com.orange.cygnus.reading.database.modal;

import android.content.Context;
import android.net.Uri;

import com.dailystudio.dataobject.query.Expression;
import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncType;
import com.orange.cygnus.reading.utils.FileUtils;

import java.util.List;

public abstract class BaseReadingDatabaseModal {

    /**
     * Returns the input unchanged when Uri.parse finds a scheme, and prepends the http scheme when
     * it finds none; a null input gives null. The result is a new string only in the no-scheme
     * case.
     */
    public static String normalizeUrl(String rawUrl) {
        if (rawUrl == null) {
            return null;
        }

        final Uri uri = Uri.parse(rawUrl);
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        if (scheme == null) {
            StringBuilder schemeBuilder = new StringBuilder(rawUrl);

            // The two inserts both go at index 0, so they run in reverse order: "://" goes in
            // first and "http" then lands in front of it, which yields the full scheme prefix.
            schemeBuilder.insert(0, "://");
            schemeBuilder.insert(0, "http");

            rawUrl = schemeBuilder.toString();
        }

        return rawUrl;
    }

    /**
     * Returns true only when the parsed scheme equals "http" or "https" exactly. A missing scheme
     * makes getScheme return null, and equals then gives false, as it does for a null url.
     */
    public static boolean isHttpUrl(Context context, String url) {
        if (url == null) {
            return false;
        }

        final Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        final String scheme = uri.getScheme();

        return ("http".equals(scheme)
                || "https".equals(scheme));
    }

    /**
     * Removes every cached article: all images, every ReadingArticleObject row, and the whole
     * articles directory. The Query has no selection, so the delete matches all rows, whatever
     * item they belong to.
     */
    protected void clearArticleCache(Context context) {
        if (context == null) {
            return;
        }

        ReadingImageHelper.deleteAllImages(context);

        final Query articlesQuery =
                new Query(ReadingArticleObject.class);

        final DatabaseConnectivity articlesDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingArticleObject.class);
        articlesDatabase.delete(articlesQuery);

        final String articlesDir = ReadingPaths.getArticlesDir(context);
        final boolean ret = FileUtils.deleteFiles(articlesDir);

        // The directory delete result is only logged; a failure does not undo the image and row
        // removal above.
        com.dailystudio.log.Logger.debug("[RET = %s], articles dir: %s", ret, articlesDir);
    }

    /**
     * Inserts one item row between local-items sync notices. A null context or item returns before
     * any notice is sent.
     */
    protected void insertItem(Context context, ReadingItemObject item) {
        if (context == null)
            return;

        if (item == null)
            return;

        SyncNotifier.notifySyncStarted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);

        com.dailystudio.log.Logger.debug("item = %s", item);

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);
        itemsDatabase.insert(item);

        SyncNotifier.notifySyncCompleted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);
    }

    // reports true when the context or the url is missing
    protected boolean hasItemWithType(Context context, String url, int type) {
        if (context == null)
            return true;

        if (url == null)
            return true;

        final Query itemsQuery =
                new Query(ReadingItemObject.class);

        // Selects rows whose url and item type both equal the arguments. The url comparison is
        // exact and normalizeUrl is not applied here, so callers must pass the same string form
        // that was stored.
        final Expression whereTypeCondition = ReadingItemObject.itemTypeField.equalTo(type);

        Expression whereCondition =
                ReadingItemObject.urlField.equalTo(url)
                        .and(whereTypeCondition);

        if (whereCondition != null) {
            itemsQuery.setSelection(whereCondition);
        }

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        List<com.dailystudio.dataobject.DatabaseObject> result = itemsDatabase.query(itemsQuery);

        // Any number of matching rows above zero gives true, so duplicate rows make no difference.
        return (result != null && result.size() > 0);
    }

    /**
     * Returns the first row matching both url and type, in the order the query returns them, or
     * null when nothing matches or an argument is null. No sync state is filtered, so rows marked
     * SYNC_DELETE are found too.
     */
    protected ReadingItemObject findItem(Context context, String url, int type) {
        if (context == null)
            return null;

        if (url == null)
            return null;

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        final Query itemsQuery =
                new Query(ReadingItemObject.class);
        Expression whereCondition =
                ReadingItemObject.urlField.equalTo(url)
                .and(ReadingItemObject.itemTypeField.equalTo(type));
        if (whereCondition != null) {
            itemsQuery.setSelection(whereCondition);
        }

        List<com.dailystudio.dataobject.DatabaseObject> objects =
                itemsDatabase.query(itemsQuery);

        if (objects != null
                && objects.size() > 0) {
            return (ReadingItemObject)objects.get(0);
        }

        return null;
    }


    /**
     * Writes the whole item back onto the row with the same id, between local-items sync notices.
     * An item whose id matches no row changes nothing in the table.
     */
    public void updateItemRecord(Context context, ReadingItemObject item) {
        if (context == null)
            return;

        if (item == null)
            return;

        SyncNotifier.notifySyncStarted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);

        final Query itemsQuery =
                new Query(ReadingItemObject.class);
        Expression whereCondition =
                ReadingItemObject.idField.equalTo(item.getId());
        if (whereCondition != null) {
            itemsQuery.setSelection(whereCondition);
        }

        // The modified time is set before the update runs, so the written row carries the new time
        // and callers need not set it.
        item.setTimeModified(System.currentTimeMillis());

        final DatabaseConnectivity itemsDatabase =
                new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);
        itemsDatabase.update(itemsQuery, item);

        SyncNotifier.notifySyncCompleted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);
    }

    /**
     * Removes an item's downloaded article: its images by article id, its ReadingArticleObject
     * rows matched by the item's url, and its article directory. Items whose article id is zero or
     * less are skipped entirely.
     */
    protected void deleteItemArticles(Context context, ReadingItemObject item) {
        if (context == null) {
            return;
        }

        if (item == null) {
            return;
        }

        final long articleId = item.getArticleId();
        if (articleId > 0) {
            ReadingImageHelper.deleteArticleImages(context, articleId);

            final Query articlesQuery =
                    new Query(ReadingArticleObject.class);

            Expression whereCondition =
                    ReadingArticleObject.articleUrlField.equalTo(item.getUrl());
            if (whereCondition != null) {
                articlesQuery.setSelection(whereCondition);
            }

            final DatabaseConnectivity articlesDatabase =
                    new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingArticleObject.class);
            articlesDatabase.delete(articlesQuery);

            final String articlesDir = ReadingPaths.getArticleDir(context, item.getArticleId());
            final boolean ret = FileUtils.deleteFiles(articlesDir);

            if (!ret) {
                // A failed directory delete is only logged as a warning; the images and rows
                // removed above stay removed.
                com.dailystudio.log.Logger.warn("[RET = %s], article dir: %s", ret, articlesDir);
            }
        }
    }


}
