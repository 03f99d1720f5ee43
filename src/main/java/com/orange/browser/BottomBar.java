package com.orange.browser;

import android.app.Activity;
import android.view.View;

/**
 * The bar under the page. Back, forward and home act on the current tab, the function button
 * opens and closes the bottom menu as the Menu key does, and stateListener and
 * progressListener keep them and progressView in step with it.
 */
class BottomBar implements View.OnClickListener {
    final BrowserController uiController;
    final View backButton;
    final View forwardButton;
    final View homeButton;
    final View progressView;
    final ResultCallback stateListener = new BottomBarStateListener(this);
    final OnProgressChangedListener progressListener = new BottomBarProgressListener(this);

    BottomBar(BrowserController controller, Activity activity) {
        this.uiController = controller;
        this.backButton = activity.findViewById(R.id.bottom_button_backward);
        this.forwardButton = activity.findViewById(R.id.bottom_button_forward);
        this.homeButton = activity.findViewById(R.id.bottom_button_home);
        this.progressView = activity.findViewById(R.id.progress);
        this.backButton.setOnClickListener(this);
        this.forwardButton.setOnClickListener(this);
        this.homeButton.setOnClickListener(this);
        activity.findViewById(R.id.bottom_button_function).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_button_backward:
                this.uiController.getCurrentWebView().goBack();
                return;
            case R.id.bottom_button_forward:
                this.uiController.getCurrentWebView().goForward();
                return;
            case R.id.bottom_button_function:
                this.uiController.ui.window.toggleMenu();
                return;
            case R.id.bottom_button_home:
                this.uiController.loadUrl(v.getContext().getString(R.string.homepage_base));
                return;
            default:
                return;
        }
    }
}
