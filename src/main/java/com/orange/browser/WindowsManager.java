package com.orange.browser;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * The window manager over the page: a window for each tab, showing the tab's thumbnail. A tap on
 * the window in the middle shows its tab, a tap on another slides to it, and a window's close
 * button closes its tab. Entering, the page's thumbnail shrinks into its window; leaving, the
 * chosen one grows back into the page. On the handler, message 1 gives the windows their close
 * buttons once entering is over, and message 0 takes the manager away once the page is back.
 */
class WindowsManager implements Handler.Callback {
    final BrowserController controller;
    final BrowserUi browserUi;
    final TabControl tabs;
    final Handler handler = new Handler(Looper.getMainLooper(), this);
    final ViewGroup parent;
    final ViewGroup view;
    final WindowsContainer windowsContainer;
    final ImageView image;

    WindowsManager(BrowserUi browserUi, BrowserController controller) {
        this.browserUi = browserUi;
        this.controller = controller;
        this.tabs = controller.getTabControl();
        this.parent = (ViewGroup) browserUi.contentFrame.getParent();
        LayoutInflater inflater = LayoutInflater.from(controller.getActivity());
        this.view = (ViewGroup) inflater.inflate(R.layout.window_manager, this.parent, false);
        this.windowsContainer = (WindowsContainer) this.view.findViewById(R.id.window_manager_container);
        this.windowsContainer.slideListener = new WindowsSlideListener(this);
        for (int i = 0; i < this.tabs.getCount(); i++) {
            BrowserTab tab = this.tabs.getTab(i);
            OWindow window = (OWindow) inflater.inflate(R.layout.window_layout, this.windowsContainer, false);
            window.setIndex(i);
            window.setBitmap(tab.thumbnail);
            window.setThumbnailAlpha(0);
            window.setOnClickListener(new SwitchWindowListener(this, window));
            window.findViewById(R.id.window_close).setOnClickListener(new RemoveWindowListener(this, window, tab));
            this.windowsContainer.addView(window);
        }
        this.image = new ImageView(controller.getActivity());
        this.image.setScaleType(ImageView.ScaleType.FIT_XY);
        this.view.addView(this.image);
    }

    /**
     * Covers the page with the windows, the current tab's in the middle, and shrinks the page's
     * thumbnail into it.
     */
    void show() {
        BrowserTab current = this.tabs.getCurrentTab();
        this.windowsContainer.setCurrentIndex(this.tabs.tabs.indexOf(current));
        this.parent.addView(this.view);
        this.image.setImageBitmap(current.thumbnail);
        Animation shrink = scale(true);
        shrink.setAnimationListener(new ThumbnailHideListener(this, this.image));
        this.image.startAnimation(shrink);
    }

    /**
     * Hides the windows and the current tab's page, and grows the tab's thumbnail into the page.
     */
    void exit() {
        BrowserTab current = this.tabs.getCurrentTab();
        this.windowsContainer.setVisibility(View.INVISIBLE);
        current.webView.setVisibility(View.INVISIBLE);
        this.image.setImageBitmap(current.thumbnail);
        this.image.setVisibility(View.VISIBLE);
        Animation grow = scale(false);
        grow.setAnimationListener(new ThumbnailShowListener(this, this.image, current.webView));
        this.image.startAnimation(grow);
    }

    /**
     * Between the page's size and a window's, about the middle where the current window stands.
     */
    private Animation scale(boolean shrinking) {
        Resources res = this.controller.getActivity().getResources();
        float x = (float) res.getDimensionPixelSize(R.dimen.tab_thumbnail_width) / this.parent.getWidth();
        float y = (float) res.getDimensionPixelSize(R.dimen.tab_thumbnail_height) / this.parent.getHeight();
        Animation animation = shrinking ? new ScaleAnimation(1, x, 1, y, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(x, 1, y, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Asks before closing the last window, which closes the browser.
     */
    void confirmCloseLastWindow(OWindow window, BrowserTab tab) {
        CustomDialog dialog = new CustomDialog(this.controller.getActivity());
        dialog.setTitle(R.string.exit_browser_title);
        dialog.setMessage(R.string.exit_browser_msg);
        dialog.setPositiveButton(R.string.ok, new CloseWindowListener(this, window, tab, dialog));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    void closeWindow(OWindow window, BrowserTab tab) {
        window.setBitmap(null);
        this.windowsContainer.removeViewAt(window.getIndex());
        releaseTab(tab);
        this.controller.removeTab(tab);
    }

    /**
     * Lets go of the thumbnail of a tab that closes.
     */
    void releaseTab(BrowserTab tab) {
        tab.thumbnail = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            this.parent.removeView(this.view);
        } else {
            for (int i = 0; i < this.windowsContainer.getChildCount(); i++) {
                ((OWindow) this.windowsContainer.getChildAt(i)).setCloseBtVisibility(View.VISIBLE);
            }
        }
        return true;
    }
}
