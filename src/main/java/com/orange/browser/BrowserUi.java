package com.orange.browser;

import android.app.Activity;
import android.os.Message;
import android.view.ViewGroup;

/**
 * The browser's screen: the window that shows the current tab, its title bar, its bottom bar, and
 * the bottom menu whose height the content frame gives up.
 */
abstract class BrowserUi {
    final FullscreenSwitcher contentFrame;
    final BrowserWindow window;
    final BottomBar bottomBar;
    final TitleBar titleBar;
    final BottomBarMenu menu;
    WindowsManager windowsManager;

    BrowserUi(Activity activity, BrowserController controller) {
        activity.setContentView(R.layout.custom_screen);
        this.contentFrame = (FullscreenSwitcher) activity.findViewById(R.id.fullscreen_switcher);
        this.window = new BrowserWindow(this, controller, (ViewGroup) activity.findViewById(R.id.main_content));
        this.bottomBar = new BottomBar(controller, activity);
        this.titleBar = new TitleBar(this.window);
        this.menu = new BottomBarMenu(this, controller);
    }

    TitleBar getTitleBar() {
        return this.titleBar;
    }

    /**
     * Leaves the window manager for the current tab.
     */
    void exitWindowsManager() {
        this.windowsManager.exit();
    }

    /**
     * The page is back in place of the window manager; the window brings itself up to date.
     */
    void onWindowShown() {
        this.windowsManager = null;
        this.window.handler.sendEmptyMessage(1);
    }

    /**
     * Called for every message of the window's handler, after a state update for message 1.
     */
    void onHandlerMessage(Message msg) {
    }
}
