package com.orange.browser;

import android.app.Activity;
import android.os.Message;
import android.view.ViewGroup;

/**
 * The browser's screen: the window that shows the current tab, its title bar and its bottom bar.
 */
abstract class BrowserUi {
    final BrowserWindow window;
    final BottomBar bottomBar;
    final TitleBar titleBar;

    BrowserUi(Activity activity, BrowserController controller) {
        activity.setContentView(R.layout.custom_screen);
        this.window = new BrowserWindow(this, (ViewGroup) activity.findViewById(R.id.main_content));
        this.bottomBar = new BottomBar(controller, activity);
        this.titleBar = new TitleBar(this.window);
    }

    TitleBar getTitleBar() {
        return this.titleBar;
    }

    /**
     * Called for every message of the window's handler, after a state update for message 1.
     */
    void onHandlerMessage(Message msg) {
    }
}
