/*
 * When the hide animation ends, the thumbnail image is hidden and its bitmap dropped. Message 1 is
 * then sent to the manager's handler after 500 ms. Repeat and start events are ignored.
 */
package com.orange.browser;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * A listener that used to handle hiding thumbnail animation end event.
 */
class ThumbnailHideListener implements Animation.AnimationListener {
    final WindowsManager manager;
    final ImageView image;

    ThumbnailHideListener(WindowsManager manager, ImageView image) {
        this.manager = manager;
        this.image = image;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.image.setVisibility(View.GONE);
        this.image.setImageBitmap(null);
        this.manager.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
