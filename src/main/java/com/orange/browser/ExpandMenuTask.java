/*
 * Grows the bottom menu's height by one step per run and reposts itself every 25 ms until it
 * reaches targetHeight. It then marks the menu expanded, not animating and clickable.
 */
package com.orange.browser;

/**
 * A task to make bottom menu eased with UI when the menu expands.
 */
class ExpandMenuTask implements Runnable {
    final BottomBarMenu menu;

    ExpandMenuTask(BottomBarMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Steps are 50 px while more than 100 px remain, then half the remainder, then 1 px; 130
        // px left goes 80, 40, 20, 10, 5, 3, 2, 1, 0.
        int remaining = this.menu.targetHeight - this.menu.currentHeight;
        if (remaining > 100) {
            menu.currentHeight += 50;
        } else if (remaining > 2) {
            menu.currentHeight += remaining / 2;
        } else {
            menu.currentHeight += 1;
        }
        if (this.menu.targetHeight > this.menu.currentHeight) {
            this.menu.postDelayed(this, 25);
        } else {
            // Snaps to the target so that a start at or above it, where the 1 px step overshoots,
            // still ends exactly there.
            menu.currentHeight = menu.targetHeight;
            this.menu.expanded = true;
            this.menu.animating = false;
            this.menu.setClickable(true);
        }
        this.menu.ui.contentFrame.setMenuHeight(this.menu.currentHeight);
        this.menu.invalidate();
    }
}
