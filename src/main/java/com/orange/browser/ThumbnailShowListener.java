/*
 * When the show animation ends, the thumbnail is hidden and its bitmap released, and the real
 * WebView is made visible in its place. The UI is then told the window is shown, and message 0 is
 * sent to the manager's handler after 500 ms. Repeat and start events are ignored.
 */
package com.orange.browser;

import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * A listener that used to handle showing thumbnail animation end event.
 */
class ThumbnailShowListener implements Animation.AnimationListener {
    final WindowsManager manager;
    final ImageView image;
    final WebView webView;

    ThumbnailShowListener(WindowsManager manager, ImageView image, WebView webView) {
        this.manager = manager;
        this.image = image;
        this.webView = webView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.image.setVisibility(View.GONE);
        this.image.setImageBitmap(null);
        this.webView.setVisibility(View.VISIBLE);
        this.manager.browserUi.onWindowShown();
        this.manager.handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
