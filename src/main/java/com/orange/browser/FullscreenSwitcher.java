/*
 * Measures like a plain view, then shortens its height by menuHeight so it fills only the space
 * left above a menu of that height.
 */
package com.orange.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FullscreenSwitcher extends View {

    private int menuHeight;

    public FullscreenSwitcher(Context context) {
        super(context);
    }

    public FullscreenSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullscreenSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // For example, a measured height of 800 with menuHeight 120 gives 680; with menuHeight 0
        // the height is unchanged.
        int actualHeight = getMeasuredHeight() - menuHeight;
        setMeasuredDimension(width, actualHeight);
    }

    public void setMenuHeight(int menuHeight) {
        this.menuHeight = menuHeight;
        // Asks for a new layout pass so onMeasure runs again with the new height.
        requestLayout();
    }

}
