/*
 * Re-dispatches each image row returned by ReadingImageHelper.getImages by starting the sync
 * service once per image with a single-image-sync request. Each request carries the article id,
 * image id and source, the same extras that BaseSingleArticleSyncTask.queueImageSync sends, so the
 * service handles both kinds of request the same way.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.database.ReadingImageObject;
import com.orange.cygnus.reading.database.modal.ReadingImageHelper;
import com.orange.cygnus.reading.sync.SyncType;

import java.util.List;

public class ImageQueueSyncTask extends SyncTask {

    @Override
    protected boolean runSync(Context context, Bundle syncResult) {
        if (context == null) {
            return false;
        }

        List<ReadingImageObject> images = ReadingImageHelper.getImages(context);
        // A null list means nothing to dispatch, so the task still succeeds.
        if (images == null) {
            return true;
        }

        for (ReadingImageObject image : images) {
            Intent intent = new Intent("com.orange.cygnus.reading.ACTION_SYNC");
            intent.setClass(context, CygReadSyncService.class);

            intent.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME",
                    "single-image-sync");
            intent.putExtra("com.orange.cygnus.reading.EXTRA_ARTICLE_ID", image.getArticleId());
            intent.putExtra("com.orange.cygnus.reading.EXTRA_IMAGE_ID", image.getImageId());
            intent.putExtra("com.orange.cygnus.reading.EXTRA_IMAGE_SOURCE", image.getImageSrc());

            // startService only delivers the request; the download outcome does not affect this
            // task's return value.
            context.startService(intent);
        }

        return true;
    }

    @Override
    protected SyncType getSyncType() {
        return SyncType.SYNC_TYPE_ARTICLES;
    }

}
