package com.orange.browser;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import dep.browser.provider.BrowserStore;

/**
 * Bookmark rows of the browser store, found by their url: the store keeps one row a url, so the
 * title is not matched.
 */
class BookmarkUtils {

    /**
     * The rows of url in the columns of the history projection (the id first), or only its bookmark.
     */
    static Cursor queryBookmarks(ContentResolver cr, String url, String title, boolean onlyBookmarks) {
        return cr.query(BrowserStore.BOOKMARKS_URI, BrowserStore.HISTORY_PROJECTION, onlyBookmarks ? "url = ? AND bookmark = 1" : "url = ?", new String[] {url}, null);
    }

    /**
     * Unmarks the bookmark of url; a page in the history keeps its row there.
     */
    static void removeFromBookmarks(Context context, ContentResolver cr, String title, String url) {
        ContentValues values = new ContentValues();
        values.put("bookmark", 0);
        cr.update(BrowserStore.BOOKMARKS_URI, values, "url = ?", new String[] {url});
        Toast.makeText(context, R.string.removed_from_bookmarks, Toast.LENGTH_SHORT).show();
    }
}
