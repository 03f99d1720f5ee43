/*
 * Runs SyncTasks that share a key one at a time. A singleton registry holds one entry per key, and
 * each entry has at most one running task and one waiting task. schedule either runs a task at
 * once or hands it to enqueue. enqueue makes the queue the task's listener, then starts the task
 * if the entry is idle or parks it as the pending task. onFinished clears the finished task from
 * its entry and passes the pending one back to enqueue.
 */
package com.orange.cygnus.reading.sync;

public class SyncQueue extends com.dailystudio.registry.ObjectRegistry<String, SyncQueueEntry> implements SyncCallback {

    public static void schedule(final SyncTask syncTask, boolean sink) {
        if (syncTask == null) {
            return;
        }

        // Tasks that bypass the queue get no listener and run right away.
        if (!sink) {
            syncTask.execute((Void) null);
            return;
        }

        SyncQueue queue = SyncQueue.getInstance();
        if (queue == null) {
           return;
        }

        String queueName = syncTask.getKey();
        if (queueName == null) {
            return;
        }

        SyncQueueEntry queueEntry = queue.get(queueName);
        if (queueEntry == null) {
            queueEntry = new SyncQueueEntry(queueName);
            queue.add(queueEntry);
        }

        queue.enqueue(queueEntry, syncTask);
    }

    private void enqueue(SyncQueueEntry queueEntry, SyncTask syncTask) {
        if (queueEntry == null || syncTask == null) {
            return;
        }

        synchronized (queueEntry) {
            syncTask.setListener(this);

            if (queueEntry.isBusy()) {
                // A newer task replaces any pending one, so only the latest waiting task for a key
                // runs.
                queueEntry.pendingTask = syncTask;
            } else {
                syncTask.execute((Void) null);
                queueEntry.runningTask = syncTask;
            }
        }
    }

    @Override
    public void onFinished(SyncTask syncTask) {
        if (syncTask == null) {
            return;
        }

        SyncQueueEntry queueEntry = get(syncTask.getKey());
        if (queueEntry == null) {
            return;
        }

        SyncTask pendingTask;
        synchronized (queueEntry) {
            // Clears the running task first, so that enqueue sees the entry as idle and starts the
            // pending task; a task started since this one ended stays running.
            if (queueEntry.runningTask == syncTask) {
                queueEntry.runningTask = null;
            }

            // execute next
            pendingTask = queueEntry.pendingTask;
            queueEntry.pendingTask = null;
        }

        // enqueue returns at once for a null pending task, so an empty slot simply ends the chain.
        enqueue(queueEntry, pendingTask);
    }

    public static synchronized SyncQueue getInstance() {
        return com.dailystudio.registry.Singletons.getInstance(SyncQueue.class);
    }

    /**
     * The same as schedule with sink true.
     */
    public static void execute(SyncTask syncTask) {
        schedule(syncTask, true);
    }

}
