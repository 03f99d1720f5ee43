/*
 * A panel of function buttons around a page preview image. bind must run before any click or
 * updatePreview call, because it sets the controller, the window and the preview image those use.
 * Each id in BUTTONS gets this view as its click listener, and onClick sends each button to
 * BrowserController or BrowserWindow by view id. The screen mode button instead flips the
 * full-screen flag in BrowserSettings. updatePreview takes its picture from the controller's
 * current WebView.
 */
package com.orange.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 功能地图
 */
public class FunctionMap extends LinearLayout  implements View.OnClickListener {

        /**
         * Each id must exist in the inflated layout, because bind sets a listener on every
         * findViewById result with no null check.
         */
        private static final int[] BUTTONS = {R.id.fm_bt_history, R.id.fm_bt_dm, R.id.fm_bt_setting, R.id.fm_bt_find,
                R.id.fm_bt_screen_mode, R.id.fm_bt_pageinfo, R.id.fm_bt_share, R.id.fm_bt_save, R.id.fm_bt_bookmark,
                R.id.fm_bt_wm, R.id.fm_bt_quit, R.id.fm_screenshot};

        private WebView webView;
        private ImageView previewImage;

        private BrowserController controller;
        private BrowserWindow window;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.fm_bt_history:
                controller.showHistory();
                break;
            case R.id.fm_bt_dm:
                controller.showDownloadManager();
                break;
            case R.id.fm_bt_setting:
                controller.openSettings();
                break;
            case R.id.fm_bt_find:
                // The menu is hidden before the find dialog is shown.
                window.hideMenu();
                controller.showFindDialog();
                break;
            case R.id.fm_bt_screen_mode:
                BrowserSettings settings = BrowserSettings.getInstance();
                // Reads and inverts the stored flag in one step; no controller call is made.
                settings.setFullScreen(!settings.isFullScreen());
                break;
            case R.id.fm_bt_pageinfo:
                controller.showPageInfo();
                break;
            case R.id.fm_bt_share:
                controller.sharePage();
                break;
            case R.id.fm_bt_save:
                controller.savePage();
                break;
            case R.id.fm_bt_bookmark:
                controller.showBookmarks();
                break;
            case R.id.fm_bt_wm:
                controller.showWindowManager();
                break;
            case R.id.fm_bt_quit:
                controller.quit();
                break;
            case R.id.fm_screenshot:
                WebView currentWebView = window.getCurrentWebView();
                // The scale animation runs only when there is a current WebView, but
                // takeScreenshot is called either way.
                if (currentWebView != null) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(),
                            R.anim.scale_bigger);
                    currentWebView.startAnimation(anim);
                }
                window.takeScreenshot();
                break;
            }
        }
        
        /**
         * Copies the WebView'settings drawing cache at the same size. The cache is then destroyed and the
         * source bitmap recycled, so the preview is given the copy.
         */
        public void updatePreview() {
            // Fetched again on each call so the preview follows whichever page is current. When
            // there is no WebView or no drawing cache, the preview image stays as it was.
            webView = controller.getCurrentWebView();
            Bitmap bitmap = null;
            if (webView != null) {
                webView.buildDrawingCache();
                bitmap = webView.getDrawingCache();
                if (bitmap != null) {
                    final Bitmap preview = Bitmap.createScaledBitmap(bitmap, bitmap
                            .getWidth(), bitmap.getHeight(), true);
                    webView.destroyDrawingCache();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    previewImage.setImageBitmap(preview);
                }
            }
        }
        
        @SuppressWarnings("unused")
        protected FunctionMap() {
            super(null);
        }

        public FunctionMap(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Joins the map inflated from function_map to the window: each button acts through this
         * map, and the center image is the page preview.
         */
        void bind(BrowserController controller, BrowserWindow window) {
            this.controller = controller;
            this.window = window;
            this.previewImage = (ImageView) findViewById(R.id.fm_center);
            // All buttons share this one listener, so onClick is the single dispatch point for the
            // panel.
            for (int id : BUTTONS) {
                findViewById(id).setOnClickListener(this);
            }
        }
}
