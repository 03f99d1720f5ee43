/*
 * Process-wide queue that hands history and bookmark requests to a single daemon RequestWorker
 * thread, each tagged with a request code and its arguments. Writes return at once without a
 * result. checkBookmark answers through a RequestCallback, which WorkerResultHandler calls on the
 * thread that created the queue.
 */
package com.orange.browser;

import android.content.Context;
import android.os.Handler;

public class WorkerQueue {
    private static WorkerQueue instance;
    Context appContext;
    private RequestWorker worker;
    Handler resultHandler;

    private WorkerQueue(Context context) {
        this.appContext = context.getApplicationContext();
        this.worker = new RequestWorker(this);
        // As a daemon thread, the worker does not keep the process alive on its own.
        this.worker.setDaemon(true);
        this.worker.start();
        // The result handler is bound to the looper of the thread that first calls getInstance,
        // which is where bookmark-check callbacks run.
        this.resultHandler = new WorkerResultHandler(this);
    }

    /**
     * Created on the first call; later calls return the same queue and ignore their context
     * argument.
     */
    static WorkerQueue getInstance(Context context) {
        if (instance == null) {
            instance = new WorkerQueue(context);
        }
        return instance;
    }

    public void recordVisit(String url) {
        this.worker.enqueue(100, url);
    }

    public void checkBookmark(String url, RequestCallback callback) {
        // A null or blank URL is answered with false at once on the caller's thread and never
        // reaches the worker; other URLs are trimmed first.
        if (url == null || url.trim().length() == 0) {
            callback.onResult(url, false);
            return;
        }
        this.worker.enqueue(200, url.trim(), callback);
    }

    public void saveBookmark(String url, String title) {
        this.worker.enqueue(101, new String[]{url, title});
    }

    public void updateBookmark(String oldUrl, String newUrl, String title) {
        this.worker.enqueue(104, new String[]{oldUrl, newUrl, title});
    }

    public void deleteFromHistory(String url) {
        this.worker.enqueue(103, url);
    }

    public void removeBookmark(String url, String title) {
        this.worker.enqueue(105, new String[]{url, title});
    }
}
