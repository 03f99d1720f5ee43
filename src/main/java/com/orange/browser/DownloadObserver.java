package com.orange.browser;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import dep.com.android.providers.downloads.Downloads;

/**
 * Watches the row of a running download while its menu shows: once the row has completed or is
 * gone, the menu's pause, resume and cancel no longer apply, so the menu closes.
 */
class DownloadObserver extends ContentObserver {
    final DownloadPage page;
    final Uri uri;

    DownloadObserver(DownloadPage page, Uri uri) {
        super(new Handler());
        this.page = page;
        this.uri = uri;
    }

    @Override
    public void onChange(boolean selfChange) {
        try (Cursor cursor = this.page.getContentResolver().query(this.uri, new String[] {"status"}, null, null, null)) {
            if (!cursor.moveToFirst() || Downloads.isStatusCompleted(cursor.getInt(0))) {
                this.page.contextDialog.dismiss();
            }
        }
    }
}
