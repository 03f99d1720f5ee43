package com.orange.browser;

/**
 * A listener that passes the bottom menu's new height on to its shadow view.
 */
class BottomMenuSizeListener implements OnMenuSizeChangedListener {
    final BottomBarMenu menu;

    BottomMenuSizeListener(BottomBarMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onMenuSizeChanged(int height, int width) {
        this.menu.shadowView.setShadowHeight(height);
    }
}
