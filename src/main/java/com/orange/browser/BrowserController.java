package com.orange.browser;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Joins the tabs, the UI and the activity, and opens the WebView's icon database, without which
 * no page icon comes. tabControl and mainHandler are static because their callers reach them
 * without a controller; each new controller replaces them.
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
        mainHandler.post(new IconDatabaseOpener(this, WebIconDatabase.getInstance()));
    }

    Activity getActivity() {
        return this.activity;
    }

    TabControl getTabControl() {
        return tabControl;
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
            updateTabThumbnail(tabControl.currentTab);
            container.removeView(tabControl.currentTab.webView);
        }
        // Index 0 keeps tips that the container holds above the page.
        container.addView(tab.webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup console = (ViewGroup) this.activity.findViewById(R.id.error_console);
        console.removeAllViews();
        console.addView(tab.errorConsole);
        tabControl.currentTab = tab;
        this.ui.window.updateState();
    }

    /**
     * Closes the tab. When it is the current one, the tab that takes its place shows, or the one
     * before it when it was the last; closing the only tab leaves none.
     */
    void removeTab(BrowserTab tab) {
        int index = tabControl.tabs.indexOf(tab);
        tabControl.tabs.remove(tab);
        if (tab == tabControl.currentTab) {
            this.ui.window.contentContainer.removeView(tab.webView);
            tabControl.currentTab = null;
            if (!tabControl.tabs.isEmpty()) {
                switchToTab(tabControl.tabs.get(Math.min(index, tabControl.tabs.size() - 1)));
            }
        }
        tab.webView.destroy();
    }

    boolean isHomePage() {
        return this.activity.getString(R.string.homepage_base).equals(this.ui.window.getCurrentUrl());
    }

    /**
     * Whether the bottom menu is up, opening or closing, or the window manager is.
     */
    boolean isPanelShowing() {
        return this.ui.menu.isShowing() || this.ui.windowsManager != null;
    }

    void showPage(BrowserPage page) {
        this.activity.startActivity(new Intent().setClassName(this.activity, page.className));
    }

    void showBookmarks() {
        showPage(BrowserPage.Bookmarks);
    }

    /**
     * The bookmarks page in its history mode.
     */
    void showHistory() {
        this.activity.startActivity(new Intent().setClassName(this.activity, BrowserPage.Bookmarks.className).putExtra("historyMode", true));
    }

    void showDownloadManager() {
        showPage(BrowserPage.Downloads);
    }

    void openSettings() {
        showPage(BrowserPage.Settings);
    }

    /**
     * Closes the menu and shows the window manager, with the current page as its tab's thumbnail.
     */
    void showWindowManager() {
        this.ui.window.hideMenu();
        updateTabThumbnail(tabControl.getCurrentTab());
        this.ui.windowsManager = new WindowsManager(this.ui, this);
        this.ui.windowsManager.show();
    }

    void showFindDialog() {
        getCurrentWebView().showFindDialog(null, true);
    }

    void showPageInfo() {
        WebView webView = getCurrentWebView();
        CustomDialog dialog = new CustomDialog(this.activity);
        dialog.setTitle(R.string.page_info);
        dialog.setMessage(webView.getTitle() + "\n" + webView.getUrl());
        dialog.setPositiveButton(R.string.ok, null);
        dialog.show();
    }

    void sharePage() {
        WebView webView = getCurrentWebView();
        sharePage(this.activity, webView.getTitle(), webView.getUrl(), webView.getFavicon(), tabControl.getCurrentTab().thumbnail);
    }

    /**
     * Downloads the page's url into the download folder.
     */
    void savePage() {
        DownloadHelper.startDownload(this.activity, getCurrentWebView().getUrl(), null, null, "text/html", true);
    }

    /**
     * Asks first; the browser closes on confirming.
     */
    void quit() {
        CustomDialog dialog = new CustomDialog(this.activity);
        dialog.setTitle(R.string.exit_browser_title);
        dialog.setMessage(R.string.exit_browser_msg);
        dialog.setPositiveButton(R.string.ok, new FinishAndDismissListener(this, dialog));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    /**
     * Leaving the browser was confirmed.
     */
    void onDialogConfirmed() {
        this.activity.finish();
    }

    /**
     * The page as the window shows it.
     */
    View getScreenshotView() {
        return this.ui.window.contentContainer;
    }

    /**
     * Writes the bitmap to path, as a PNG or else a JPEG; false when there is none or the file
     * cannot be written.
     */
    boolean saveBitmap(String path, Bitmap bitmap, boolean png) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Lists, in a dialog, what can be done with what the page was long-pressed on, as the WebView's
     * hit test names it; each list's order is the one its listener's positions follow. An image's
     * entries act on the node that the WebView reports in message 102: its link, else the image.
     * Other hits are left to the WebView.
     */
    boolean showContextMenu(WebView webView) {
        WebView.HitTestResult hit = webView.getHitTestResult();
        String extra = hit.getExtra();
        CustomDialog dialog = new CustomDialog(this.activity);
        int[] items;
        AdapterView.OnItemClickListener listener;
        switch (hit.getType()) {
            case WebView.HitTestResult.PHONE_TYPE:
                items = new int[] {R.string.contextmenu_dial_dot, R.string.contextmenu_add_contact, R.string.contextmenu_copy};
                listener = new PhoneActionsListener(this, dialog, extra);
                break;
            case WebView.HitTestResult.EMAIL_TYPE:
                items = new int[] {R.string.contextmenu_send_mail, R.string.contextmenu_copy};
                listener = new EmailActionsListener(this, dialog, extra);
                break;
            case WebView.HitTestResult.GEO_TYPE:
                items = new int[] {R.string.contextmenu_map, R.string.contextmenu_copy};
                listener = new MapActionsListener(this, dialog, extra);
                break;
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                items = new int[] {R.string.contextmenu_openlink_newwindow, R.string.contextmenu_savelink, R.string.contextmenu_open_in_app};
                listener = new LinkActionsListener(this, dialog, extra);
                break;
            case WebView.HitTestResult.IMAGE_TYPE:
                // Position 1 bookmarks the image.
                items = new int[] {R.string.contextmenu_view_image, R.string.add_to_bookmarks_menu_option, R.string.contextmenu_sharelink, R.string.contextmenu_copylink, R.string.contextmenu_download_image};
                listener = new ContextMenuListener(this, dialog, false, hit.getType(), webView, extra, new ArrayList<>(Arrays.asList(R.id.view_image_context_menu_id, R.id.bookmark_context_menu_id, R.id.share_link_context_menu_id, R.id.copy_link_context_menu_id, R.id.download_context_menu_id)));
                break;
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                // Position 1 opens the link in a new tab.
                items = new int[] {R.string.contextmenu_openlink, R.string.contextmenu_openlink_newwindow, R.string.contextmenu_sharelink, R.string.contextmenu_copylink, R.string.contextmenu_view_image, R.string.contextmenu_savelink};
                listener = new ContextMenuListener(this, dialog, true, hit.getType(), webView, extra, new ArrayList<>(Arrays.asList(R.id.open_context_menu_id, R.id.open_newtab_context_menu_id, R.id.share_link_context_menu_id, R.id.copy_link_context_menu_id, R.id.view_image_context_menu_id, R.id.save_link_context_menu_id)));
                break;
            default:
                return false;
        }
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = this.activity.getString(items[i]);
        }
        dialog.setTitle(extra);
        dialog.setItems(labels, listener);
        dialog.show();
        return true;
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
