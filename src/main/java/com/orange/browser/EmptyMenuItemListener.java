/*
 * Menu-click listener holding a WebView whose click does nothing and returns false, so the click
 * is reported as not handled.
 */
package com.orange.browser;

import android.view.MenuItem;
import android.webkit.WebView;

class EmptyMenuItemListener implements MenuItem.OnMenuItemClickListener {
    private WebView webView;

    public EmptyMenuItemListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (this.webView != null) {
        }
        return false;
    }
}
