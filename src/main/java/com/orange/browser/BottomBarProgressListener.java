/*
 * Forwards page load progress to the bottom bar's progress view, which must be a TextImageView for
 * the cast to succeed.
 */
package com.orange.browser;

class BottomBarProgressListener implements OnProgressChangedListener {
    final BottomBar bottomBar;

    BottomBarProgressListener(BottomBar bar) {
        this.bottomBar = bar;
    }

    @Override
    public void updateProgress(int progress) {
        ((TextImageView) this.bottomBar.progressView).setProgress(progress);
    }
}
