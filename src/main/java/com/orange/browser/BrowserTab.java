package com.orange.browser;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dep.browser.provider.BrowserStore;

/**
 * One tab: a WebView whose page events update the browser window, whose loading progress goes to
 * the bottom bar while it is the current tab, and whose long press opens the page's context menu.
 * Each page it loads is recorded in the browser store's history as its load starts, with its title
 * once the load ends and its icon when one comes;
 * the WebView reads the visited urls from there. Its page's console messages go to its error
 * console, shown minimized from the first one on and cleared for each new page; the page's
 * geolocation requests go to the window's prompt.
 */
class BrowserTab {
    final WebView webView;
    final ErrorConsoleView errorConsole;
    Bitmap thumbnail;

    BrowserTab(final BrowserController controller) {
        this.webView = new WebView(controller.activity);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.errorConsole = new ErrorConsoleView(controller.activity);
        this.errorConsole.setWebView(this.webView);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                errorConsole.clearMessages();
                controller.ui.window.handler.sendEmptyMessage(1);
                ContentValues visit = new ContentValues();
                visit.put("url", url);
                visit.put("date", System.currentTimeMillis());
                controller.activity.getContentResolver().insert(BrowserStore.BOOKMARKS_URI, visit);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                controller.ui.window.handler.sendEmptyMessage(1);
                ContentValues title = new ContentValues();
                title.put("url", url);
                title.put("title", view.getTitle());
                controller.activity.getContentResolver().insert(BrowserStore.BOOKMARKS_URI, title);
            }
        });
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (BrowserController.tabControl.getCurrentTab() == BrowserTab.this) {
                    controller.ui.bottomBar.progressListener.updateProgress(newProgress);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                new ItemsFaviconSaveTask(controller.activity.getContentResolver(), view.getUrl(), view.getTitle(), icon).execute();
            }

            @Override
            public void getVisitedHistory(ValueCallback<String[]> callback) {
                new UrlListLoader(controller, callback).execute();
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                errorConsole.addMessage(consoleMessage);
                if (errorConsole.getDisplayMode() == 2) {
                    errorConsole.setDisplayMode(0);
                }
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                ((GeolocationPermissionsPrompt) controller.activity.findViewById(R.id.geolocation_permissions_prompt)).show(origin, callback);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                ((GeolocationPermissionsPrompt) controller.activity.findViewById(R.id.geolocation_permissions_prompt)).hide();
            }
        });
        this.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return controller.showContextMenu(webView);
            }
        });
    }

    boolean canGoBack() {
        return this.webView.canGoBack();
    }

    boolean canGoForward() {
        return this.webView.canGoForward();
    }

    void reload() {
        this.webView.reload();
    }

    void loadUrl(String url) {
        this.webView.loadUrl(url);
    }
}
