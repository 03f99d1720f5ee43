package com.orange.browser;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

/**
 * The window that shows the current tab in its content container. Message 1 on its handler
 * brings the bars and full screen up to date with the current tab and the settings.
 */
class BrowserWindow {
    final BrowserUi ui;
    final BrowserController controller;
    final ViewGroup contentContainer;
    final MessageHandler handler = new MessageHandler(this);

    BrowserWindow(BrowserUi ui, BrowserController controller, ViewGroup contentContainer) {
        this.ui = ui;
        this.controller = controller;
        this.contentContainer = contentContainer;
    }

    BrowserUi getUi() {
        return this.ui;
    }

    WebView getCurrentWebView() {
        return this.controller.getCurrentWebView();
    }

    /**
     * The current tab's url, or "" before it has one.
     */
    String getCurrentUrl() {
        String url = BrowserController.tabControl.getCurrentTab().webView.getUrl();
        return url != null ? url : "";
    }

    /**
     * The read button hands the page to the reader's own activity, so this window never shows a
     * page in read mode.
     */
    boolean isInReadMode() {
        return false;
    }

    boolean isFullscreen() {
        return BrowserSettings.getInstance().isFullScreen();
    }

    /**
     * In full screen the status bar and the bottom bar are hidden.
     */
    void updateState() {
        boolean fullscreen = isFullscreen();
        this.controller.activity.getWindow().setFlags(fullscreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.controller.activity.findViewById(R.id.bottom_bar_nav).setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        this.ui.bottomBar.stateListener.onResult(BrowserController.tabControl.getCurrentTab());
    }

    /**
     * A window whose activity is gone, as after a rotation, leaves the tips to the new one.
     */
    void onHandlerMessage(Message msg) {
        if (!this.controller.activity.isDestroyed()) {
            this.ui.onHandlerMessage(msg);
        }
    }

    /**
     * The Menu key's action: opens the bottom menu, or closes it when it is showing. While the
     * window manager is up it does nothing.
     */
    void toggleMenu() {
        if (this.ui.windowsManager != null) {
            return;
        }
        if (this.ui.menu.isShowing()) {
            hideMenu();
        } else {
            this.ui.menu.expand();
        }
    }

    void hideMenu() {
        this.ui.menu.shrink();
    }

    void takeScreenshot() {
        new SaveScreenshotThread(this.controller, "screenshot").start();
    }
}
