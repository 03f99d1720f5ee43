/*
 * Menu-click listener that copies its fixed text to the clipboard through BrowserController and
 * reports the click as handled; the MenuItem is unused, so callers pass null.
 */
package com.orange.browser;

import android.view.MenuItem;

class CopyLinkMenuListener implements MenuItem.OnMenuItemClickListener {
    final BrowserController browser;
    private CharSequence text;

    public CopyLinkMenuListener(BrowserController browser, CharSequence text) {
        this.browser = browser;
        this.text = text;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.browser.copyToClipboard(this.text);
        return true;
    }
}
