package com.orange.browser;

import android.os.Message;
import android.view.ViewGroup;

/**
 * The window that shows the current tab in its content container. Message 1 on its handler
 * brings the bars up to date with the current tab.
 */
class BrowserWindow {
    final BrowserUi ui;
    final ViewGroup contentContainer;
    final MessageHandler handler = new MessageHandler(this);
    boolean readMode;

    BrowserWindow(BrowserUi ui, ViewGroup contentContainer) {
        this.ui = ui;
        this.contentContainer = contentContainer;
    }

    BrowserUi getUi() {
        return this.ui;
    }

    /**
     * The current tab's url, or "" before it has one.
     */
    String getCurrentUrl() {
        String url = BrowserController.tabControl.getCurrentTab().webView.getUrl();
        return url != null ? url : "";
    }

    boolean isInReadMode() {
        return this.readMode;
    }

    boolean isFullscreen() {
        return BrowserSettings.getInstance().isFullScreen();
    }

    void updateState() {
        this.ui.bottomBar.stateListener.onResult(BrowserController.tabControl.getCurrentTab());
    }

    void onHandlerMessage(Message msg) {
        this.ui.onHandlerMessage(msg);
    }
}
