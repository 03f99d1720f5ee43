/*
 * Runnable that opens the WebView icon database in the app-private "icons" directory, which getDir
 * creates if it is missing; the open happens only when the runnable runs, not when it is built.
 */
package com.orange.browser;

import android.content.Context;
import android.webkit.WebIconDatabase;

class IconDatabaseOpener implements Runnable {
    final BrowserController browser;
    final WebIconDatabase iconDatabase;

    IconDatabaseOpener(BrowserController browserController, WebIconDatabase webIconDatabase) {
        this.browser = browserController;
        this.iconDatabase = webIconDatabase;
    }

    @Override
    public void run() {
        this.iconDatabase.open(this.browser.activity.getDir("icons", Context.MODE_PRIVATE).getPath());
    }
}
