/*
 * Item-click listener for a context-menu dialog that dismisses the dialog and then acts on the
 * tapped position. Positions 1, 6, 7 and 8 have fixed actions. Any other position looks up a menu
 * item id in menuItemIds and sends it as arg1 of message 102 on mainHandler through
 * WebView.requestFocusNodeHref. The action then runs later in BrowserMessageHandler, once the page
 * has filled in the link's url, title and src.
 */
package com.orange.browser;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

class ContextMenuListener implements AdapterView.OnItemClickListener {
    final BrowserController browser;
    final CustomDialog dialog;
    final boolean isLinkMenu;
    final int menuType;
    /**
     * Menu item ids as Integers, indexed by list position; only the default branch reads them.
     */
    final ArrayList menuItemIds;
    final WebView webView;
    final String url;

    ContextMenuListener(BrowserController browser, CustomDialog dialog, boolean isLinkMenu, int menuType, WebView webView, String url, ArrayList menuItemIds) {
        this.browser = browser;
        this.dialog = dialog;
        this.isLinkMenu = isLinkMenu;
        this.menuType = menuType;
        this.webView = webView;
        this.url = url;
        this.menuItemIds = menuItemIds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing first means the dialog closes whichever branch runs, including the ones that
        // finish later through message 102.
        this.dialog.dismiss();
        Message message;
        HashMap payload;
        switch (position) {
            // For an image link menu (SRC_IMAGE_ANCHOR_TYPE) the href must come from the WebView, so
            // the tab opens only when message 102 returns. Other link types open url at once.
            case 1:
                if (this.isLinkMenu) {
                    if (this.menuType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        payload = new HashMap();
                        payload.put("webview", this.webView);
                        message = BrowserController.mainHandler.obtainMessage(102, R.id.open_newtab_context_menu_id, 0, payload);
                        this.webView.requestFocusNodeHref(message);
                        return;
                    }
                    this.browser.openTab(this.url, BrowserController.tabControl.getCurrentTab(), !this.browser.settings.openInBackground(), true);
                    return;
                }
                // For a non-link menu, position 1 bookmarks the focused link, resolved against the
                // current WebView rather than the stored one.
                WebView currentWebView = this.browser.getCurrentWebView();
                if (currentWebView != null) {
                    payload = new HashMap();
                    payload.put("webview", currentWebView);
                    message = BrowserController.mainHandler.obtainMessage(102, R.id.bookmark_context_menu_id, 0, payload);
                    currentWebView.requestFocusNodeHref(message);
                    return;
                }
                return;
            case 6:
                // Passes true as the fourth argument, where position 1 passes the negated
                // open-in-background setting.
                this.browser.openTab(this.url, BrowserController.tabControl.getCurrentTab(), true, true);
                return;
            case 7:
                // The menu listeners are called directly with a null MenuItem, which neither of
                // them reads.
                new SaveLinkMenuListener(this.browser.activity, this.url, false).onMenuItemClick(null);
                return;
            case 8:
                new OpenInAppMenuListener(this.browser.activity, this.url).onMenuItemClick(null);
                return;
            default:
                WebView focusedWebView = this.browser.getCurrentWebView();
                if (focusedWebView != null) {
                    payload = new HashMap();
                    payload.put("webview", focusedWebView);
                    // position must be a valid index into menuItemIds, or get throws; the stored
                    // Integer is unboxed into arg1.
                    message = BrowserController.mainHandler.obtainMessage(102, (Integer) this.menuItemIds.get(position), 0, payload);
                    focusedWebView.requestFocusNodeHref(message);
                    return;
                }
                return;
        }
    }
}
