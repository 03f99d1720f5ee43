package com.orange.browser;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.concurrent.LinkedBlockingQueue;

import dep.browser.provider.BrowserStore;

/**
 * The thread that serves WorkerQueue's requests one at a time, in the order they came, against the
 * browser store: 100 records a visit to the url and 103 takes it out of the history; 101 saves the
 * url as a bookmark under the title, 104 moves the bookmark of the first url to the second url and
 * the title, 105 removes the url's bookmark; 200 asks whether the url is a bookmark and answers its
 * callback through the queue's handler.
 */
class RequestWorker extends Thread {
    private final WorkerQueue queue;
    private final LinkedBlockingQueue<TaggedValue> requests = new LinkedBlockingQueue<>();

    RequestWorker(WorkerQueue queue) {
        super("RequestWorker");
        this.queue = queue;
    }

    void enqueue(int code, Object value) {
        enqueue(code, value, null);
    }

    void enqueue(int code, Object value, RequestCallback callback) {
        TaggedValue request = new TaggedValue(code, value);
        request.extra = callback;
        this.requests.add(request);
    }

    @Override
    public void run() {
        try {
            while (true) {
                serve(this.requests.take());
            }
        } catch (InterruptedException e) {
        }
    }

    private void serve(TaggedValue request) {
        ContentResolver cr = this.queue.appContext.getContentResolver();
        String[] args = request.value instanceof String[] ? (String[]) request.value : new String[] {(String) request.value};
        ContentValues values = new ContentValues();
        switch (request.kind) {
            case 100:
                values.put("url", args[0]);
                values.put("date", System.currentTimeMillis());
                cr.insert(BrowserStore.BOOKMARKS_URI, values);
                return;
            case 101:
                BrowserStore.saveBookmark(this.queue.appContext, args[0], args[1]);
                return;
            case 103:
                BrowserStore.deleteFromHistory(cr, args[0]);
                return;
            case 104:
                values.put("url", args[1]);
                values.put("title", args[2]);
                cr.update(BrowserStore.BOOKMARKS_URI, values, "url = ? AND bookmark = 1", new String[] {args[0]});
                return;
            case 105:
                values.put("bookmark", 0);
                cr.update(BrowserStore.BOOKMARKS_URI, values, "url = ?", new String[] {args[0]});
                return;
            case 200:
                MessagePayload payload = new MessagePayload();
                payload.target = request.extra;
                try (Cursor cursor = BookmarkUtils.queryBookmarks(cr, args[0], null, true)) {
                    payload.arguments = new Object[] {args[0], cursor.moveToFirst()};
                }
                this.queue.resultHandler.obtainMessage(200, payload).sendToTarget();
                return;
            default:
                return;
        }
    }
}
