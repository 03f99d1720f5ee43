/*
 * Fills in articles for unlinked items by choosing a single-article engine for each item URL
 * through SyncEngineFactory and running it synchronously.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;

import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.database.ReadingItemObject;

public class EngineArticleSyncTask extends BaseArticleSyncTask {

    @Override
    protected ReadingArticleObject createArticle(Context context,
                                                 ReadingItemObject item) {
        if (context == null || item == null) {
            return null;
        }

        BaseSingleArticleSyncTask task =
                SyncEngineFactory.createEngine(context, item.getUrl());

        // execute runs the engine's full sync with its own notifications; the article is returned
        // only when that reports success.
        if (task.execute(context)) {
            return task.getArticle();
        }

        return null;
    }

}
