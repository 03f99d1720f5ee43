/*
 * Wraps the sync-package image task of the same simple name as a job for the service's image
 * executor; the shared name is why the wrapped type is fully qualified. The task is built from the
 * three IDs and source at construction, and it executes in doWork.
 */
package com.orange.cygnus.reading;

import android.content.Context;

class SingleImageSyncTask extends com.dailystudio.job.Job {

    final CygReadSyncService service;

    private Context context;

    private com.orange.cygnus.reading.sync.tasks.SingleImageSyncTask syncTask;

    public SingleImageSyncTask(CygReadSyncService s, Context ctx,
            long articleId, long imageId, String imageSrc) {
        super();

        service = s;
        context = ctx;
        syncTask = new com.orange.cygnus.reading.sync.tasks
                .SingleImageSyncTask(articleId, imageId, imageSrc);
    }

    @Override
    protected void doWork() {
        syncTask.execute(context);
    }

}
