package com.orange.browser;

import android.content.Context;
import android.net.Uri;

import dep.browser.provider.BookmarksTable;

/**
 * Provides the content URI of the bookmarks table.
 */
public class BookmarksUri {

    /**
     * 获得书签表的URI
     */
    static Uri getContentUri(Context context) {
        return BookmarksTable.CONTENT_URI;
    }
}
