package com.orange.browser;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dispatches a context-menu dialog choice by position. Positions 1, 6, 7 and 8 have fixed
 * meanings; every other position is looked up in menuItemIds.
 */
class ContextMenuListener implements AdapterView.OnItemClickListener {
    final BrowserController browser;
    final CustomDialog dialog;
    final boolean isLinkMenu;
    final int menuType;
    final ArrayList menuItemIds;
    final WebView webView;
    final String url;

    ContextMenuListener(BrowserController browserController, CustomDialog customDialog, boolean z, int i, WebView webView, String str, ArrayList arrayList) {
        this.browser = browserController;
        this.dialog = customDialog;
        this.isLinkMenu = z;
        this.menuType = i;
        this.webView = webView;
        this.url = str;
        this.menuItemIds = arrayList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed before any branch, so the dialog closes even when nothing else happens.
        this.dialog.dismiss();
        Message obtainMessage;
        HashMap hashMap;
        BrowserTab currentTab;
        switch (position) {
            // For a link menu of type 8 the href must come from the WebView, so the tab opens only
            // when message 102 returns. Other link types open url at once.
            case 1:
                if (this.isLinkMenu) {
                    if (8 == this.menuType) {
                        hashMap = new HashMap();
                        hashMap.put("webview", this.webView);
                        obtainMessage = BrowserController.mainHandler.obtainMessage(102, R.id.open_newtab_context_menu_id, 0, hashMap);
                        this.webView.requestFocusNodeHref(obtainMessage);
                        return;
                    }
                    currentTab = BrowserController.tabControl.getCurrentTab();
                    // Passes the inverse of openInBackground(), so the user setting decides.
                    // Position 6 below passes true regardless.
                    this.browser.openTab(this.url, currentTab, true ^ this.browser.settings.openInBackground(), true);
                    return;
                }
                // Outside a link menu, position 1 requests the focused href for a bookmark.
                // Nothing happens without a current WebView.
                WebView currentWebView = this.browser.getCurrentWebView();
                if (currentWebView != null) {
                    hashMap = new HashMap();
                    hashMap.put("webview", currentWebView);
                    obtainMessage = BrowserController.mainHandler.obtainMessage(102, R.id.bookmark_context_menu_id, 0, hashMap);
                    currentWebView.requestFocusNodeHref(obtainMessage);
                    return;
                }
                return;
            case 6:
                currentTab = BrowserController.tabControl.getCurrentTab();
                this.browser.openTab(this.url, currentTab, true, true);
                return;
            case 7:
                new SaveLinkMenuListener(this.browser.activity, this.url, false).onMenuItemClick(null);
                return;
            case 8:
                new OpenInAppMenuListener(this.browser.activity, this.url).onMenuItemClick(null);
                return;
            default:
                // menuItemIds must hold an Integer menu id for every position that reaches here,
                // position 0 included, or get() throws.
                WebView focusedWebView = this.browser.getCurrentWebView();
                if (focusedWebView != null) {
                    hashMap = new HashMap();
                    hashMap.put("webview", focusedWebView);
                    obtainMessage = BrowserController.mainHandler.obtainMessage(102, ((Integer) this.menuItemIds.get(position)).intValue(), 0, hashMap);
                    focusedWebView.requestFocusNodeHref(obtainMessage);
                    return;
                }
                return;
        }
    }
}
