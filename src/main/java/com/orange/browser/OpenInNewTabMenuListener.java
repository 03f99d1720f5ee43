/*
 * Menu-click listener that asks its WebView for the focused link's href; the reply arrives at
 * mainHandler as message 102 with the new-tab menu id in arg1, and BrowserMessageHandler opens the
 * tab only if that WebView is still current. It returns true at once, before the href is known.
 */
package com.orange.browser;

import android.os.Message;
import android.view.MenuItem;
import android.webkit.WebView;

import java.util.HashMap;

class OpenInNewTabMenuListener implements MenuItem.OnMenuItemClickListener {
    final BrowserController browser;
    final WebView webView;

    OpenInNewTabMenuListener(BrowserController browserController, WebView webView) {
        this.browser = browserController;
        this.webView = webView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        HashMap hashMap = new HashMap();
        hashMap.put("webview", this.webView);
        Message obtainMessage = BrowserController.mainHandler.obtainMessage(102, R.id.open_newtab_context_menu_id, 0, hashMap);
        this.webView.requestFocusNodeHref(obtainMessage);
        return true;
    }
}
