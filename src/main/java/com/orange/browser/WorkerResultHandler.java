/*
 * Handler that delivers worker results: for message 200 it calls the RequestCallback stored in the
 * payload's target with the URL and a Boolean flag. Other codes are ignored.
 */
package com.orange.browser;

import android.os.Handler;
import android.os.Message;

class WorkerResultHandler extends Handler {
    final WorkerQueue queue;

    WorkerResultHandler(WorkerQueue queue) {
        this.queue = queue;
    }

    @Override
    public void handleMessage(Message msg) {
        // obj is cast before the switch, so every message posted here must carry a MessagePayload
        // or null.
        MessagePayload messagePayload = (MessagePayload) msg.obj;
        switch (msg.what) {
            case 200:
                ((RequestCallback) messagePayload.target).onResult((String) messagePayload.arguments[0], (Boolean) messagePayload.arguments[1]);
                return;
            default:
                return;
        }
    }
}
