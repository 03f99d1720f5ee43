/*
 * Keeps the open tabs in a list whose index order is the window order, next to the tab being
 * shown. Both fields are package-visible.
 */
package com.orange.browser;

import java.util.ArrayList;

/**
 * The open tabs in window order, and the one shown.
 */
class TabControl {
    final ArrayList<BrowserTab> tabs = new ArrayList<>();
    BrowserTab currentTab;

    BrowserTab getCurrentTab() {
        return this.currentTab;
    }

    int getCount() {
        return this.tabs.size();
    }

    BrowserTab getTab(int index) {
        return this.tabs.get(index);
    }

    /**
     * Only stops each tab's web view; no tab is closed.
     */
    void stopAllLoading() {
        for (BrowserTab tab : this.tabs) {
            tab.webView.stopLoading();
        }
    }
}
