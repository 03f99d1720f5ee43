/*
 * Shrinks the bottom menu by one step per run and reposts itself every 25 ms until the height
 * reaches zero. It then removes the menu from its parent and clears expanded and animating.
 */
package com.orange.browser;

/**
 * A task to make bottom menu eased with UI when the menu shrinks.
 */
class ShrinkMenuTask implements Runnable {
    final BottomBarMenu menu;

    ShrinkMenuTask(BottomBarMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // Starting from 130 px the heights are 80, 40, 20, 10, 5, 3, 2, 1, 0.
        if (this.menu.currentHeight > 100) {
            menu.currentHeight -= 50;
        } else if (this.menu.currentHeight > 2) {
            menu.currentHeight -= this.menu.currentHeight / 2;
        } else {
            menu.currentHeight -= 1;
        }
        if (this.menu.currentHeight > 0) {
            this.menu.postDelayed(this, 25);
        } else {
            menu.currentHeight = 0;
            this.menu.parentLayout.removeView(this.menu);
            this.menu.expanded = false;
            this.menu.animating = false;
        }
        // The content frame is updated on every step, including the last, so it ends with a zero
        // menu height.
        this.menu.ui.contentFrame.setMenuHeight(this.menu.currentHeight);
        this.menu.invalidate();
    }
}
