package com.orange.browser;

/**
 * A listener used to make bottom bar sync with current tab.
 */
class BottomBarStateListener implements ResultCallback {
    final BottomBar bottomBar;

    BottomBarStateListener(BottomBar bar) {
        this.bottomBar = bar;
    }

    @Override
    public void onResult(BrowserTab targetTab) {
        this.bottomBar.forwardButton.setEnabled(targetTab.canGoForward());
        this.bottomBar.backButton.setEnabled(targetTab.canGoBack());
        this.bottomBar.homeButton.setEnabled(!this.bottomBar.uiController.isHomePage());
    }
}
