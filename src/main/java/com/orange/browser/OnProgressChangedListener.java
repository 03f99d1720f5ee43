package com.orange.browser;

/**
 * Receives the current tab's loading progress, 0 to 100.
 */
interface OnProgressChangedListener {
    void updateProgress(int progress);
}
