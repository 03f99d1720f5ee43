package com.orange.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The window manager's row of windows, one page each, the current one in the middle. A drag
 * slides the row and lifting the finger snaps it to the nearest window; the slide listener is told
 * how far the row is from the current window.
 */
public class WindowsContainer extends ViewGroup implements Runnable {
    private final Scroller scroller;
    private final int touchSlop;
    OnWindowSlideListener slideListener;
    private int currentIndex;
    private float lastX;
    private boolean dragging;

    public WindowsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Makes the window current without sliding; the next layout places it.
     */
    void setCurrentIndex(int index) {
        this.currentIndex = index;
        requestLayout();
    }

    /**
     * The width of one window, 0 before the windows are measured.
     */
    int getPageWidth() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
    }

    void snapToWindow(int index) {
        this.currentIndex = index;
        this.scroller.startScroll(getScrollX(), 0, index * getPageWidth() - getScrollX(), 0);
        postOnAnimation(this);
    }

    /**
     * One frame of the slide that snapToWindow started.
     */
    @Override
    public void run() {
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), 0);
            postOnAnimation(this);
        }
    }

    /**
     * Removing a window before the current one keeps the current window; removing the current
     * last one makes the one before it current.
     */
    @Override
    public void removeViewAt(int index) {
        super.removeViewAt(index);
        if (index < this.currentIndex || this.currentIndex == getChildCount()) {
            this.currentIndex--;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        this.slideListener.updatePageAlpha(l - this.currentIndex * getPageWidth(), this.currentIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    /**
     * Lays the windows side by side, window 0 in the middle when the row is not scrolled. Once
     * still, the row centres the current window and shows it whole; the last window closed,
     * nothing is left to show.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = getPageWidth();
        int left = (r - l - pageWidth) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = (b - t - child.getMeasuredHeight()) / 2;
            child.layout(left + i * pageWidth, top, left + (i + 1) * pageWidth, top + child.getMeasuredHeight());
        }
        if (getChildCount() > 0 && !this.dragging && this.scroller.isFinished()) {
            scrollTo(this.currentIndex * pageWidth, 0);
            this.slideListener.updatePageAlpha(0, this.currentIndex);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastX = ev.getX();
            this.dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - this.lastX) > this.touchSlop) {
            this.dragging = true;
        }
        return this.dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            this.dragging = true;
            scrollBy((int) (this.lastX - ev.getX()), 0);
            this.lastX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            this.dragging = false;
            int pageWidth = getPageWidth();
            int nearest = pageWidth > 0 ? Math.round((float) getScrollX() / pageWidth) : 0;
            snapToWindow(Math.max(0, Math.min(nearest, getChildCount() - 1)));
        }
        return true;
    }
}
