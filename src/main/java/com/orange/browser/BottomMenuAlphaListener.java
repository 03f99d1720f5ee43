package com.orange.browser;

/**
 * A listener that passes the bottom menu's alpha on to its shadow view.
 */
class BottomMenuAlphaListener implements OnMenuAlphaChangedListener {
    final BottomBarMenu menu;

    BottomMenuAlphaListener(BottomBarMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onMenuAlphaChanged(float alpha) {
        this.menu.shadowView.setShadowAlpha(alpha);
    }
}
