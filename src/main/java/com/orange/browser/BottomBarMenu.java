package com.orange.browser;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The menu that opens from the bottom of the page and holds the function map. It grows to
 * targetHeight and shrinks away step by step (ExpandMenuTask, ShrinkMenuTask); the content frame
 * gives up the menu's height, so the menu sits below the page, and the shade over the page
 * follows its size.
 */
class BottomBarMenu extends FrameLayout {
    final BrowserUi ui;
    final ViewGroup parentLayout;
    final MenuShadowView shadowView;
    final FunctionMap functionMap;
    final int targetHeight;
    final OnMenuSizeChangedListener sizeListener = new BottomMenuSizeListener(this);
    final OnMenuAlphaChangedListener alphaListener = new BottomMenuAlphaListener(this);
    int currentHeight;
    boolean expanded;
    boolean animating;

    BottomBarMenu(BrowserUi ui, BrowserController controller) {
        super(controller.activity);
        this.ui = ui;
        this.parentLayout = (ViewGroup) ui.contentFrame.getParent();
        this.shadowView = new MenuShadowView(controller.activity);
        this.parentLayout.addView(this.shadowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.targetHeight = getResources().getDimensionPixelSize(R.dimen.menu_height);
        this.functionMap = (FunctionMap) LayoutInflater.from(controller.activity).inflate(R.layout.function_map, this, false);
        this.functionMap.bind(controller, ui.window);
        addView(this.functionMap);
    }

    boolean isShowing() {
        return getParent() != null;
    }

    /**
     * Places the menu under the content frame, shows the current page in the map's preview, and
     * opens it. Does nothing while it is showing.
     */
    void expand() {
        if (isShowing()) {
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.fullscreen_switcher);
        this.parentLayout.addView(this, params);
        this.functionMap.updatePreview();
        this.animating = true;
        post(new ExpandMenuTask(this));
    }

    /**
     * Closes the menu once it has opened; ShrinkMenuTask removes it at the end.
     */
    void shrink() {
        if (this.expanded && !this.animating) {
            this.animating = true;
            post(new ShrinkMenuTask(this));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.sizeListener.onMenuSizeChanged(h, w);
        this.alphaListener.onMenuAlphaChanged((float) h / this.targetHeight);
    }

    /**
     * Once the menu is gone, the window brings itself up to date: a setting changed in the menu
     * takes effect, and tips that wait for no panel may show.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.ui.window.handler.sendEmptyMessage(1);
    }
}
