package com.orange.browser;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Joins the tabs, the UI and the activity. tabControl and mainHandler are static because their
 * callers reach them without a controller; each new controller replaces them.
 */
class BrowserController {
    static TabControl tabControl;
    static BrowserMessageHandler mainHandler;
    final Activity activity;
    final BrowserSettings settings;
    final ScreenshotResultHandler screenshotHandler = new ScreenshotResultHandler(this);
    PowerManager.WakeLock wakeLock;
    BrowserUi ui;

    BrowserController(Activity activity) {
        this.activity = activity;
        this.settings = new BrowserSettings(activity);
        tabControl = new TabControl();
        mainHandler = new BrowserMessageHandler(this);
    }

    WebView getCurrentWebView() {
        BrowserTab tab = tabControl.getCurrentTab();
        return tab != null ? tab.webView : null;
    }

    void loadUrl(String url) {
        tabControl.getCurrentTab().loadUrl(url);
    }

    void stopLoading() {
        tabControl.getCurrentTab().webView.stopLoading();
    }

    /**
     * Opens url in a new tab placed after parent. When max_tabs tabs are open, useCurrent loads it
     * in the current tab instead, and without it nothing opens.
     */
    void openTab(String url, BrowserTab parent, boolean setActive, boolean useCurrent) {
        BrowserTab tab;
        if (tabControl.tabs.size() < this.activity.getResources().getInteger(R.integer.max_tabs)) {
            tab = new BrowserTab(this);
            tabControl.tabs.add(tabControl.tabs.indexOf(parent) + 1, tab);
        } else if (useCurrent) {
            tab = tabControl.getCurrentTab();
        } else {
            return;
        }
        tab.loadUrl(url);
        if (setActive) {
            switchToTab(tab);
        }
    }

    void switchToTab(BrowserTab tab) {
        ViewGroup container = this.ui.window.contentContainer;
        if (tabControl.currentTab != null) {
            container.removeView(tabControl.currentTab.webView);
        }
        // Index 0 keeps tips that the container holds above the page.
        container.addView(tab.webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabControl.currentTab = tab;
        this.ui.window.updateState();
    }

    boolean isHomePage() {
        return this.activity.getString(R.string.homepage_base).equals(this.ui.window.getCurrentUrl());
    }

    /**
     * No panel (menu, find bar, windows manager) is part of this UI yet, so none is ever showing.
     */
    boolean isPanelShowing() {
        return false;
    }

    void showPage(BrowserPage page) {
        this.activity.startActivity(new Intent().setClassName(this.activity, page.className));
    }

    void copyToClipboard(CharSequence text) {
        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Keeps a scaled copy of the tab's drawing as its thumbnail. A tab not laid out yet has no
     * drawing and keeps its old thumbnail.
     */
    void updateTabThumbnail(BrowserTab tab) {
        WebView webView = tab.webView;
        webView.buildDrawingCache();
        Bitmap cache = webView.getDrawingCache();
        if (cache != null) {
            Resources res = this.activity.getResources();
            tab.thumbnail = Bitmap.createScaledBitmap(cache, res.getDimensionPixelSize(R.dimen.tab_thumbnail_width), res.getDimensionPixelSize(R.dimen.tab_thumbnail_height), true);
        }
        webView.destroyDrawingCache();
    }

    static void sharePage(Context context, String title, String url, Bitmap favicon, Bitmap screenshot) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, url);
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra("share_favicon", favicon);
        send.putExtra("share_screenshot", screenshot);
        context.startActivity(Intent.createChooser(send, context.getString(R.string.choosertitle_sharevia)));
    }
}
