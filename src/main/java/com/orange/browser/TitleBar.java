package com.orange.browser;

/**
 * The title bar's actions. Its read button switches the window in and out of read mode.
 */
class TitleBar {
    final BrowserWindow window;

    TitleBar(BrowserWindow window) {
        this.window = window;
    }

    void onReadButtonClick() {
        this.window.readMode = !this.window.readMode;
        this.window.handler.sendEmptyMessage(1);
    }
}
