/*
 * Runs a list of item tasks in order on the background thread, calling each one's execute with the
 * stored context. A finished flag is guarded by a lock, and waiters on that lock are woken when
 * the run ends. On completion or cancellation the task reports to its listener, SyncQueue, so the
 * next pending task for its key can start. The loop reads the list size once, so items added after
 * the run starts are not run.
 */
package com.orange.cygnus.reading.sync;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SyncTask extends com.dailystudio.task.BackgroundTask<Void, Void, Void> {

    private Object lock = new Object();
    private SyncCallback listener = null;

    private boolean finished;

    protected Context context;
    protected String key;

    protected List<com.orange.cygnus.reading.sync.tasks.SyncTask> pendingItems;

    public SyncTask(Context context, String key) {
        this.context = context;
        this.key = key;
        pendingItems = new ArrayList<>();
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (pendingItems == null) {
            return null;
        }

        // The flag is reset at the start of each run, so isDone stays false while items are
        // running.
        synchronized (lock) {
            finished = false;
        }

        final int N = pendingItems.size();
        for (int i = 0; i < N; i++) {
            com.orange.cygnus.reading.sync.tasks.SyncTask item = pendingItems.get(i);
            if (item == null) {
                continue;
            }

            item.execute(context);
        }

        // Marks the run finished and wakes any thread waiting on the lock.
        synchronized (lock) {
            finished = true;
            lock.notifyAll();
        }

        return null;
    }

    public void addItem(com.orange.cygnus.reading.sync.tasks.SyncTask item) {
        if (item == null) {
            return;
        }

        pendingItems.add(item);
    }

    void setListener(SyncCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        synchronized(lock) {
            lock.notifyAll();
        }

        if (listener != null) {
            listener.onFinished(this);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        synchronized(lock) {
            lock.notifyAll();
        }

        // Cancelled too, so SyncQueue can start the pending task for this key.
        if (listener != null) {
            listener.onFinished(this);
        }
    }

    /**
     * True once started and the loop has ended, or whenever isCancelled() is true.
     */
    public boolean isDone() {
        return (getStatus() != com.dailystudio.task.TaskStatus.PENDING
                && finished) || isCancelled();
    }

    public String getKey() {
        return key;
    }

}
