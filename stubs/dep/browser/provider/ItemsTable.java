package dep.browser.provider;

import android.net.Uri;

/**
 * Stand-in for the browser store's items table (outside code): its content uri, the store's one
 * table of rows, updated by row id.
 */
public class ItemsTable {
    public static final Uri CONTENT_URI = BrowserStore.BOOKMARKS_URI;
}
