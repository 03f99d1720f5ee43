/*
 * One key's slot in SyncQueue. It is busy while it has a running task that is not yet done.
 */
package com.orange.cygnus.reading.sync;

class SyncQueueEntry implements com.dailystudio.registry.KeyedObject {

    SyncTask runningTask;
    SyncTask pendingTask;

    String key;

    SyncQueueEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    boolean isBusy() {
        return runningTask != null && !runningTask.isDone();
    }

    @Override
    public Object getObjectKey() {
        return getKey();
    }
}
