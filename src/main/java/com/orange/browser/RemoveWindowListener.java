/*
 * Removes a window from the windows manager on click. When only one tab is left it instead asks
 * the manager to confirm closing it. Each window's position in windowsContainer is its index, so
 * the windows after the removed one are renumbered.
 */
package com.orange.browser;

import android.view.View;

/**
 * A listener that used to handle remove window event.
 */
class RemoveWindowListener implements View.OnClickListener {
    final WindowsManager manager;
    final OWindow window;
    final BrowserTab tab;

    RemoveWindowListener(WindowsManager manager, OWindow window, BrowserTab tab) {
        this.manager = manager;
        this.window = window;
        this.tab = tab;
    }

    /**
     * 更新每个窗口的序号
     */
    private void refreshIndexes(int start) {
        // The child count is read on each pass. Removing index 2 of 5 windows renumbers the old 3
        // and 4 to 2 and 3.
        for (int i = start; i < this.manager.windowsContainer.getChildCount(); i++) {
            ((OWindow) this.manager.windowsContainer.getChildAt(i)).setIndex(i);
        }
    }

    @Override
    public void onClick(View v) {
        if (this.manager.tabs.getCount() == 1) {
            this.manager.confirmCloseLastWindow(this.window, this.tab);
            return;
        }
        // The index is read before removal because it locates the view and is also the start for
        // renumbering.
        int removeIndex = this.window.getIndex();
        this.window.setBitmap(null);
        this.manager.windowsContainer.removeViewAt(removeIndex);
        this.manager.releaseTab(this.tab);
        this.manager.controller.removeTab(this.tab);
        refreshIndexes(removeIndex);
    }
}
