package com.orange.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One window of the window manager: a tab's thumbnail and its close button. Its index is its
 * place among the windows, which is its tab's place among the tabs.
 */
public class OWindow extends FrameLayout {
    private int index;

    public OWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int getIndex() {
        return this.index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    /**
     * How much of the thumbnail shows over the window's frame, from 0 (none) to 255 (all).
     */
    void setThumbnailAlpha(int alpha) {
        ((ImageView) findViewById(R.id.window_thumbnail)).setImageAlpha(alpha);
    }

    void setCloseBtVisibility(int visibility) {
        findViewById(R.id.window_close).setVisibility(visibility);
    }

    void setBitmap(Bitmap bitmap) {
        ((ImageView) findViewById(R.id.window_thumbnail)).setImageBitmap(bitmap);
    }
}
