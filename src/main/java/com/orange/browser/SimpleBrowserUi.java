package com.orange.browser;

import android.app.Activity;

/**
 * The browser's screen once every tip has been seen.
 */
class SimpleBrowserUi extends BrowserUi {
    SimpleBrowserUi(Activity activity, BrowserController controller) {
        super(activity, controller);
    }
}
