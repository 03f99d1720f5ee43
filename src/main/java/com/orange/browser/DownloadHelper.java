package com.orange.browser;

import android.app.Activity;
import android.content.ContentValues;
import android.webkit.URLUtil;

import dep.com.android.providers.downloads.k;

/**
 * Starts downloads by adding rows to the downloads provider, which fetches each row's uri.
 */
class DownloadHelper {
    /**
     * The upgrade's form: a download the user asked for, so its progress shows.
     */
    static void startDownload(Activity activity, String url, String userAgent) {
        startDownload(activity, url, userAgent, null, null, true);
    }

    /**
     * showProgress makes the download's notification visible (1) rather than hidden (2).
     */
    static void startDownload(Activity activity, String url, String userAgent, String contentDisposition, String mimeType, boolean showProgress) {
        ContentValues values = new ContentValues();
        values.put("uri", url);
        values.put("useragent", userAgent);
        values.put("title", URLUtil.guessFileName(url, contentDisposition, mimeType));
        values.put("mimetype", mimeType);
        values.put("notificationpackage", activity.getPackageName());
        values.put("visibility", showProgress ? 1 : 2);
        activity.getContentResolver().insert(k.a, values);
    }
}
