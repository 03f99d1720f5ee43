/*
 * Runs on AsyncTask's background thread. It finds bookmark rows by url and title through
 * BookmarkUtils.queryBookmarks, encodes the favicon as PNG once, and writes those bytes to the
 * favicon column of each matching row in ItemsTable, addressed by id.
 */
package com.orange.browser;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;

import dep.browser.provider.ItemsTable;

/**
 * A sub-class of AsyncTask that saves a favicon to all matching rows asynchronously.
 */
final class ItemsFaviconSaveTask extends AsyncTask<Void, Void, Void> {
    final ContentResolver resolver;
    final String url;
    final String title;
    final Bitmap favicon;

    ItemsFaviconSaveTask(ContentResolver resolver, String url, String title, Bitmap favicon) {
        this.resolver = resolver;
        this.url = url;
        this.title = title;
        this.favicon = favicon;
    }

    protected Void saveFavicon(Void... params) {
        Cursor cursor = BookmarkUtils.queryBookmarks(this.resolver, this.url, this.title, false);
        // A null cursor means nothing is written.
        if (cursor != null) {
            // An empty result skips compression entirely.
            if (cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 100 has no effect.
                this.favicon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                values.put("favicon", stream.toByteArray());
                do {
                    // Column 0 of each result row is taken as the id appended to ItemsTable's uri.
                    this.resolver.update(ContentUris.withAppendedId(ItemsTable.CONTENT_URI, cursor.getInt(0)), values, null, null);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveFavicon(params);
    }
}
