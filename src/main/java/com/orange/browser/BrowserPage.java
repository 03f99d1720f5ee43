package com.orange.browser;

/**
 * The browser's own pages, each an activity of this package named by its class.
 */
enum BrowserPage {
    Bookmarks("com.orange.browser.BrowserBookmarksPage"),
    Downloads("com.orange.browser.DownloadPage"),
    Settings("com.orange.browser.BrowserPreferencesPage");

    final String className;

    BrowserPage(String className) {
        this.className = className;
    }
}
