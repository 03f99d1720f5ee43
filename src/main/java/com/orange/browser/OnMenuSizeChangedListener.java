package com.orange.browser;

/**
 * Told the bottom menu's new size while it opens and closes.
 */
interface OnMenuSizeChangedListener {
    void onMenuSizeChanged(int height, int width);
}
