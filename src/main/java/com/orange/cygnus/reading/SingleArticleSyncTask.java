/*
 * Wraps a URL-specific article sync engine as a job for the service's article executor. The engine
 * is chosen by SyncEngineFactory in the constructor, which runs on the caller's thread. Its
 * execute call runs later, in doWork, on the executor.
 */
package com.orange.cygnus.reading;

import android.content.Context;

import com.orange.cygnus.reading.sync.tasks.BaseSingleArticleSyncTask;
import com.orange.cygnus.reading.sync.tasks.SyncEngineFactory;

class SingleArticleSyncTask extends com.dailystudio.job.Job {

    final CygReadSyncService service;

    private Context context;

    private BaseSingleArticleSyncTask syncTask;

    public SingleArticleSyncTask(CygReadSyncService s, Context ctx, String url) {
        super();

        service = s;
        context = ctx;
        syncTask = SyncEngineFactory.createEngine(ctx, url);
    }

    @Override
    protected void doWork() {
        syncTask.execute(context);
    }

}
