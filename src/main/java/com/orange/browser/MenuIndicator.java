/*
 * Draws a grey bar with a highlight half its width that slides between the left and right halves.
 * setPosition jumps to an index, and scrollBy moves the highlight by a drag delta. onDraw applies
 * any pending delta and clamps the offset to the range 0 to width/2.
 */
package com.orange.browser;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 底部菜单指示条
 */
public class MenuIndicator extends View {

    private float width;
    private float offset;
    private float endX;
    private float scrollDelta;
    private int index;

    public MenuIndicator(Context context) {
        super(context);
    }

    public MenuIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces rather than accumulates scrollDelta; the next onDraw adds it to offset once.
     */
    public void scrollBy(float dx) {
        scrollDelta = dx;
        invalidate();
    }

    public void setPosition(int index) {
        this.index = index;
        scrollDelta = 0;
        // Index 0 gives offset 0 and index 1 gives width/2; with width 480 that is 240. Larger
        // indexes are clamped to width/2 in onDraw.
        offset = index * (width / 2);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        width = getWidth();

        Paint paint = new Paint();
        paint.setColor(Color.rgb(0x50, 0x50, 0x50));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, getHeight(), paint);

        paint = new Paint();
        TypedArray styled = getContext()
                .getTheme()
                .obtainStyledAttributes(new int[] { R.attr.colorFocused });
        paint.setColor(styled.getColor(0, Color.TRANSPARENT));
        styled.recycle();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // The delta is applied once and then cleared, so redraws without a new scroll do not move
        // the highlight.
        offset += scrollDelta;
        scrollDelta = 0;

        // For example, with width 480, an offset of 200 plus a delta of 100 gives 300, which is
        // clamped to 240.
        if (offset >= width / 2)
            offset = width / 2;
        if (offset <= 0)
            offset = 0;

        endX = offset + width / 2;

        canvas.drawRect(offset, 0, endX, getHeight(), paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width is stored here because setPosition needs it before the first onDraw; the current
        // index is then placed again at the new size.
        this.width = w;
        setPosition(index);
    }

}
