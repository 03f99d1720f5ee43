package com.orange.cygnus.reading.database.modal;

import android.content.Context;
import android.net.Uri;

import com.dailystudio.dataobject.a.b_2;
import com.dailystudio.dataobject.a.d;
import com.dailystudio.dataobject.database.c;
import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncType;
import com.orange.cygnus.reading.utils.FileUtils;

import java.util.List;

public abstract class BaseReadingDatabaseModal {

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

            schemeBuilder.insert(0, "://");
            schemeBuilder.insert(0, "http");

            rawUrl = schemeBuilder.toString();
        }

        return rawUrl;
    }

    /**
     * The context is not used. The scheme match is case-sensitive, so only a lowercase "http" or
     * "https" gives true.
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

    protected void clearArticleCache(Context context) {
        if (context == null) {
            return;
        }

        ReadingImageHelper.deleteAllImages(context);

        final d articlesQuery =
                new d(ReadingArticleObject.class);

        final c articlesDatabase =
                new c(context, "com.orange.cygnus.reading.database", ReadingArticleObject.class);
        articlesDatabase.a(articlesQuery);

        final String articlesDir = ReadingPaths.getArticlesDir(context);
        final boolean ret = FileUtils.deleteFiles(articlesDir);

        com.dailystudio.c.a_2.a("[RET = %s], articles dir: %s", ret, articlesDir);
    }

    /**
     * The write is wrapped in start and end notices for SYNC_TYPE_LOCAL_ITEMS.
     */
    protected void insertItem(Context context, ReadingItemObject item) {
        if (context == null)
            return;

        if (item == null)
            return;

        SyncNotifier.notifySyncStarted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);

        com.dailystudio.c.a_2.a("item = %s", item);

        final c itemsDatabase =
                new c(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);
        itemsDatabase.a(item);

        SyncNotifier.notifySyncCompleted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);
    }

    // reports true when the context or the url is missing
    protected boolean hasItemWithType(Context context, String url, int type) {
        if (context == null)
            return true;

        if (url == null)
            return true;

        final d itemsQuery =
                new d(ReadingItemObject.class);

        final b_2 whereTypeCondition = ReadingItemObject.itemTypeField.c(type);

        b_2 whereCondition =
                ReadingItemObject.urlField.c(url)
                        .a(whereTypeCondition);

        if (whereCondition != null) {
            itemsQuery.a(whereCondition);
        }

        final c itemsDatabase =
                new c(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        List<com.dailystudio.dataobject.b_2> result = itemsDatabase.c(itemsQuery);

        return (result != null && result.size() > 0);
    }

    /**
     * Returns only the first matching row. A null context or url gives null.
     */
    protected ReadingItemObject findItem(Context context, String url, int type) {
        if (context == null)
            return null;

        if (url == null)
            return null;

        final c itemsDatabase =
                new c(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);

        final d itemsQuery =
                new d(ReadingItemObject.class);
        b_2 whereCondition =
                ReadingItemObject.urlField.c(url)
                .a(ReadingItemObject.itemTypeField.c(type));
        if (whereCondition != null) {
            itemsQuery.a(whereCondition);
        }

        List<com.dailystudio.dataobject.b_2> objects =
                itemsDatabase.c(itemsQuery);

        if (objects != null
                && objects.size() > 0) {
            return (ReadingItemObject)objects.get(0);
        }

        return null;
    }


    /**
     * The row is matched by the item's id, and the modified time is reset to now before the write.
     * Any modified time the caller set is replaced.
     */
    public void updateItemRecord(Context context, ReadingItemObject item) {
        if (context == null)
            return;

        if (item == null)
            return;

        SyncNotifier.notifySyncStarted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);

        final d itemsQuery =
                new d(ReadingItemObject.class);
        b_2 whereCondition =
                ReadingItemObject.idField.c(item.getId());
        if (whereCondition != null) {
            itemsQuery.a(whereCondition);
        }

        item.setTimeModified(System.currentTimeMillis());

        final c itemsDatabase =
                new c(context, "com.orange.cygnus.reading.database", ReadingItemObject.class);
        itemsDatabase.a(itemsQuery, item);

        SyncNotifier.notifySyncCompleted(context, SyncType.SYNC_TYPE_LOCAL_ITEMS);
    }

    protected void deleteItemArticles(Context context, ReadingItemObject item) {
        if (context == null) {
            return;
        }

        if (item == null) {
            return;
        }

        // Only items with an article id above 0 have articles. Images are removed by article id,
        // while the article rows are matched by the item's url.
        final long articleId = item.getArticleId();
        if (articleId > 0) {
            ReadingImageHelper.deleteArticleImages(context, articleId);

            final d articlesQuery =
                    new d(ReadingArticleObject.class);

            b_2 whereCondition =
                    ReadingArticleObject.articleUrlField.c(item.getUrl());
            if (whereCondition != null) {
                articlesQuery.a(whereCondition);
            }

            final c articlesDatabase =
                    new c(context, "com.orange.cygnus.reading.database", ReadingArticleObject.class);
            articlesDatabase.a(articlesQuery);

            final String articlesDir = ReadingPaths.getArticleDir(context, item.getArticleId());
            final boolean ret = FileUtils.deleteFiles(articlesDir);

            if (!ret) {
                com.dailystudio.c.a_2.b("[RET = %s], article dir: %s", ret, articlesDir);
            }
        }
    }


}
