/*
 * Cross-fades window thumbnails while the user drags between windows. The current window fades out
 * as its neighbour in the drag direction fades in, and the neighbour's close button is shown.
 */
package com.orange.browser;

import android.view.View;

/**
 * A listener that used to sync fading when flip two windows.
 */
class WindowsSlideListener implements OnWindowSlideListener {
    final WindowsManager windowsManager;

    WindowsSlideListener(WindowsManager windowsManager) {
        this.windowsManager = windowsManager;
    }

    @Override
    public void updatePageAlpha(int xMovement, int index) {
        // Positive movement targets the next index, otherwise the previous one. Alpha scales with
        // drag distance over page width, capped at 255: 120 px of a 480 px page gives 63, leaving
        // 192 for the current window.
        int next = xMovement > 0 ? index + 1 : index - 1;
        int nextAlpha = Math.abs(xMovement) * 255 / this.windowsManager.windowsContainer.getPageWidth();
        nextAlpha = nextAlpha > 255 ? 255 : nextAlpha;
        // Errors are swallowed, such as when no neighbour exists past the first or last window.
        try {
            ((OWindow) this.windowsManager.windowsContainer.getChildAt(index)).setThumbnailAlpha(255 - nextAlpha);
            ((OWindow) this.windowsManager.windowsContainer.getChildAt(next)).setThumbnailAlpha(nextAlpha);
            ((OWindow) this.windowsManager.windowsContainer.getChildAt(next)).setCloseBtVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
