package com.orange.browser;

/**
 * Told, while the windows slide, how far the row has moved from the current window (positive
 * towards the next one) and which window is current.
 */
interface OnWindowSlideListener {
    void updatePageAlpha(int xMovement, int index);
}
