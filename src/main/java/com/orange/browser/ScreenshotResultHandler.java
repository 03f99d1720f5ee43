/*
 * Handler that shows a success toast for message 0 and a failure toast for message 1, the two
 * codes that SaveScreenshotThread sends after saving a screenshot; other codes are ignored.
 */
package com.orange.browser;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ScreenshotResultHandler extends Handler {
    final BrowserController browser;

    ScreenshotResultHandler(BrowserController browserController) {
        this.browser = browserController;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(this.browser.activity, R.string.screenshot_save_success, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(this.browser.activity, R.string.screenshot_save_fail, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
