/*
 * Handler that runs browser actions posted to it as Messages and picks the action from msg.what.
 * Code 102 carries the reply of WebView.requestFocusNodeHref. Its data Bundle holds url, title and
 * src, its obj is a map whose "webview" entry is the WebView that was asked, and arg1 holds the
 * context-menu item id chosen before the request. The other codes take a tab, a URL or nothing in
 * obj, and each leads to one BrowserController or tab call. Each case returns after its action,
 * and unknown codes are ignored.
 */
package com.orange.browser;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import dep.browser.provider.BrowserStore;

import java.util.HashMap;

class BrowserMessageHandler extends Handler {
    final BrowserController browser;

    BrowserMessageHandler(BrowserController browserController) {
        this.browser = browserController;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                Bundle data = msg.getData();
                String url = (String) data.get("url");
                String title = (String) data.get("title");
                String src = (String) data.get("src");
                // An empty href, as for an image with no link, falls back to the image src; a null
                // url is not replaced and is then skipped by the emptiness check below.
                if ("".equals(url)) {
                    url = src;
                }
                if (!TextUtils.isEmpty(url)) {
                    WebView webView = (WebView) ((HashMap) msg.obj).get("webview");
                    // The reply is dropped when another WebView has become current since the
                    // request, so the action never lands on a page other than the one the menu was
                    // shown for.
                    if (this.browser.getCurrentWebView() == webView) {
                        switch (msg.arg1) {
                            case R.id.open_context_menu_id:
                                this.browser.loadUrl(url);
                                return;
                            case R.id.bookmark_context_menu_id:
                                // Opens the add-bookmark screen with the link and the title from
                                // the reply already filled in.
                                Intent intent = new Intent(this.browser.activity, AddBookmarkPage.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", title);
                                this.browser.activity.startActivity(intent);
                                return;
                            case R.id.share_link_context_menu_id:
                                // Escaping wraps the link in single quotes and doubles any quote
                                // inside it, so a link containing it's gives url = 'it''s' and the
                                // selection stays well formed.
                                StringBuilder selection = new StringBuilder("url = ");
                                DatabaseUtils.appendEscapedSQLString(selection, url);
                                Cursor cursor = this.browser.activity.getContentResolver().query(BrowserStore.BOOKMARKS_URI, BrowserStore.HISTORY_PROJECTION, selection.toString(), null, null);
                                // For a bookmarked link, column 5 of the first row supplies a
                                // title and columns 6 and 7 supply image blobs, each decoded only
                                // when non-null. The cursor is closed before sharing on both
                                // paths.
                                if (cursor.moveToFirst()) {
                                    String storedTitle = cursor.getString(5);
                                    byte[] blob = cursor.getBlob(6);
                                    Bitmap favicon = blob != null ? BitmapFactory.decodeByteArray(blob, 0, blob.length) : null;
                                    blob = cursor.getBlob(7);
                                    Bitmap thumbnail = blob != null ? BitmapFactory.decodeByteArray(blob, 0, blob.length) : null;
                                    cursor.close();
                                    BrowserController.sharePage(this.browser.activity, storedTitle, url, favicon, thumbnail);
                                    return;
                                }
                                cursor.close();
                                // No matching bookmark row, so the bare URL is shared as text
                                // through a chooser.
                                BrowserStore.shareText(this.browser.activity, url, this.browser.activity.getString(R.string.choosertitle_sharevia));
                                return;
                            case R.id.copy_link_context_menu_id:
                                this.browser.copyToClipboard(url);
                                return;
                            case R.id.view_image_context_menu_id:
                                // Uses src rather than url, so the image itself opens even when it
                                // sits inside a link.
                                this.browser.loadUrl(src);
                                return;
                            case R.id.open_newtab_context_menu_id:
                                // The current tab is passed as parent, and the fourth argument is
                                // the negated open-in-background setting.
                                this.browser.openTab(url, BrowserController.tabControl.getCurrentTab(), !this.browser.settings.openInBackground(), true);
                                return;
                            case R.id.save_link_context_menu_id:
                            // Both menu ids fall through to the same download call, with no extra
                            // arguments and a false last flag.
                            case R.id.download_context_menu_id:
                                DownloadHelper.startDownload(this.browser.activity, url, null, null, null, false);
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                return;
            case 107:
                // Acts only while the wake lock is still held, so a second 107, or one arriving
                // after release, does nothing.
                if (this.browser.wakeLock != null && this.browser.wakeLock.isHeld()) {
                    this.browser.wakeLock.release();
                    BrowserController.tabControl.stopAllLoading();
                    return;
                }
                return;
            case 108:
                // obj may be null, and then no thumbnail is refreshed.
                BrowserTab tab = (BrowserTab) msg.obj;
                if (tab != null) {
                    this.browser.updateTabThumbnail(tab);
                    return;
                }
                return;
            case 201:
                this.browser.showPage(BrowserPage.Bookmarks);
                return;
            case 1001:
                this.browser.loadUrl((String) msg.obj);
                return;
            case 1002:
                this.browser.stopLoading();
                return;
            case 1003:
                // A null obj skips the reload.
                BrowserTab tabToReload = (BrowserTab) msg.obj;
                if (tabToReload != null) {
                    tabToReload.reload();
                    return;
                }
                return;
            case 1004:
                // Loads into the current tab object directly instead of going through the
                // controller's loadUrl used by 1001; a null current tab would throw here.
                BrowserController.tabControl.getCurrentTab().loadUrl((String) msg.obj);
                return;
            default:
                return;
        }
    }
}
