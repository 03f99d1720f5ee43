package com.orange.browser.provider;

import android.net.Uri;

import dep.browser.provider.BrowserStore;

/**
 * The pages stored as visited: deleting here takes them out of the history, and a bookmark among
 * them stays a bookmark.
 */
public final class StoredEntries {
    public static final Uri CONTENT_URI = BrowserStore.HISTORY_URI;
}
