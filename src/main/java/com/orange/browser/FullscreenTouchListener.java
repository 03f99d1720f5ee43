/*
 * On each touch release, turns the full-screen setting off, posts message 1 so the window updates
 * its state, and then calls the subclass hook. Every touch event is consumed, including downs and
 * moves.
 */
package com.orange.browser;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch that ends on the view quits full-screen mode; subclasses say what follows.
 */
abstract class FullscreenTouchListener implements View.OnTouchListener {
    final BrowserWindow window;

    FullscreenTouchListener(Context context, BrowserWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BrowserSettings.getInstance().setFullScreen(false);
            this.window.handler.sendEmptyMessage(1);
            onQuitFullscreen();
        }
        return true;
    }

    protected abstract void onQuitFullscreen();
}
