package com.orange.browser;

import android.app.Activity;
import android.os.Message;

/**
 * The browser's screen with the guide tips, which TipManager refreshes on each window message.
 */
class TipBrowserUi extends BrowserUi {
    final TipManager tipManager;

    TipBrowserUi(Activity activity, BrowserController controller) {
        super(activity, controller);
        this.tipManager = new TipManager(activity, this.window, controller);
    }

    @Override
    void onHandlerMessage(Message msg) {
        this.tipManager.refreshTips();
        this.tipManager.refreshEfficientReadTip();
    }
}
