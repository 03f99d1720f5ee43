/*
 * Menu-click listener that opens its URL in a new tab under the current tab, with the foreground
 * choice taken from the open-in-background setting.
 */
package com.orange.browser;

import android.view.MenuItem;

class OpenUrlMenuListener implements MenuItem.OnMenuItemClickListener {
    final BrowserController browser;
    final String url;

    OpenUrlMenuListener(BrowserController browser, String url) {
        this.browser = browser;
        this.url = url;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.browser.openTab(this.url, BrowserController.tabControl.getCurrentTab(), !this.browser.settings.openInBackground(), true);
        return true;
    }
}
