package com.orange.browser;

/**
 * Told how far the bottom menu is open, from 0 (closed) to 1 (fully open).
 */
interface OnMenuAlphaChangedListener {
    void onMenuAlphaChanged(float alpha);
}
