package dep.browser.provider;

import android.net.Uri;

/**
 * Stand-in for the browser store's bookmarks table (outside code): its content uri, the store's
 * one table of rows.
 */
public class BookmarksTable {
    public static final Uri CONTENT_URI = BrowserStore.BOOKMARKS_URI;
}
