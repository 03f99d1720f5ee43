package com.orange.browser;

import android.view.MenuItem;

/**
 * Opens url in a new tab under the current one. openInBackground() decides the third openTab
 * argument.
 */
class OpenUrlMenuListener implements MenuItem.OnMenuItemClickListener {
    final BrowserController browser;
    final String url;

    OpenUrlMenuListener(BrowserController browserController, String str) {
        this.browser = browserController;
        this.url = str;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BrowserTab currentTab = BrowserController.tabControl.getCurrentTab();
        this.browser.openTab(this.url, currentTab, true ^ this.browser.settings.openInBackground(), true);
        return true;
    }
}
