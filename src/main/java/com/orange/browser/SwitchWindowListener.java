package com.orange.browser;

import android.view.View;

/**
 * A listener that opens the clicked window if it is the current one,
 * otherwise scrolls to it.
 */
class SwitchWindowListener implements View.OnClickListener {
    final WindowsManager manager;
    final OWindow window;

    SwitchWindowListener(WindowsManager manager, OWindow window) {
        this.manager = manager;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        int currentIndex = this.manager.windowsContainer.getCurrentIndex();
        if (currentIndex == this.window.getIndex()) {
            this.manager.controller.switchToTab(this.manager.controller.getTabControl().getTab(currentIndex));
            this.manager.browserUi.exitWindowsManager();
            return;
        }
        this.manager.windowsContainer.snapToWindow(this.window.getIndex());
    }
}
