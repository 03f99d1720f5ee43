/*
 * AsyncTask that reads the visited URLs from the browser store on a background thread and hands
 * the array to a ValueCallback on the UI thread.
 */
package com.orange.browser;

import android.os.AsyncTask;
import android.webkit.ValueCallback;

import dep.browser.provider.BrowserStore;

class UrlListLoader extends AsyncTask<Void, Void, String[]> {
    final BrowserController browser;
    final ValueCallback callback;

    UrlListLoader(BrowserController browserController, ValueCallback callback) {
        this.browser = browserController;
        this.callback = callback;
    }

    /**
     * Called from onPostExecute, so the callback runs on the UI thread.
     */
    public void deliverResult(String[] result) {
        this.callback.onReceiveValue(result);
    }

    /**
     * Runs inside doInBackground, so the content-resolver query stays off the UI thread.
     */
    public String[] queryUrls(Void... params) {
        return BrowserStore.getVisitedUrls(this.browser.activity.getContentResolver());
    }

    @Override
    public String[] doInBackground(Void... params) {
        return queryUrls(params);
    }

    @Override
    public void onPostExecute(String[] result) {
        deliverResult(result);
    }
}
