package com.orange.browser;

import android.app.Activity;
import android.content.ContentValues;
import android.webkit.URLUtil;

import dep.com.android.providers.downloads.Downloads;

/**
 * Starts downloads by adding rows to the downloads provider, which fetches each row's uri.
 */
class DownloadHelper {
    /**
     * The upgrade's form: a download the user asked for, so its progress shows, and whose end the
     * provider tells NewPackageDownloadedReceiver, which installs the package.
     */
    static void startDownload(Activity activity, String url, String userAgent) {
        activity.getContentResolver().insert(Downloads.CONTENT_URI, values(activity, url, userAgent, null, null, true, NewPackageDownloadedReceiver.class.getName()));
    }

    /**
     * showProgress makes the download's notification visible (1) rather than hidden (2).
     */
    static void startDownload(Activity activity, String url, String userAgent, String contentDisposition, String mimeType, boolean showProgress) {
        activity.getContentResolver().insert(Downloads.CONTENT_URI, values(activity, url, userAgent, contentDisposition, mimeType, showProgress, null));
    }

    private static ContentValues values(Activity activity, String url, String userAgent, String contentDisposition, String mimeType, boolean showProgress, String notificationClass) {
        ContentValues values = new ContentValues();
        values.put("uri", url);
        values.put("useragent", userAgent);
        values.put("title", URLUtil.guessFileName(url, contentDisposition, mimeType));
        values.put("mimetype", mimeType);
        values.put("notificationpackage", activity.getPackageName());
        values.put("notificationclass", notificationClass);
        values.put("visibility", showProgress ? 1 : 2);
        return values;
    }
}
