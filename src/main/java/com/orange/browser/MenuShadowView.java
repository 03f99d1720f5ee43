package com.orange.browser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Darkens the page above the bottom menu: the menu's height is left clear at the bottom, and the
 * shade deepens as the menu opens.
 */
class MenuShadowView extends View {
    private int shadowHeight;
    private float shadowAlpha;

    MenuShadowView(Context context) {
        super(context);
    }

    void setShadowAlpha(float alpha) {
        this.shadowAlpha = alpha;
        invalidate();
    }

    void setShadowHeight(int height) {
        this.shadowHeight = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipRect(0, 0, getWidth(), getHeight() - this.shadowHeight);
        canvas.drawColor(Color.argb((int) (128 * this.shadowAlpha), 0, 0, 0));
    }
}
