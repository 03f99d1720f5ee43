package com.orange.browser;

import android.os.Handler;
import android.os.Message;

/**
 * A Handler that forwards its messages to the browser window.
 * Message 1 additionally makes the window update its state first.
 */
class MessageHandler extends Handler {
    final BrowserWindow owner;

    MessageHandler(BrowserWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.owner.updateState();
        }
        this.owner.onHandlerMessage(msg);
    }
}
