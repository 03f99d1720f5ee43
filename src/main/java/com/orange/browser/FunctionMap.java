package com.orange.browser;

import android.graphics.Bitmap;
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

        private WebView webView;
        private ImageView previewImage;

        private BrowserController controller;
        private BrowserWindow browser;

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
                browser.hideMenu();
                controller.showFindDialog();
                break;
            case R.id.fm_bt_screen_mode:
                BrowserSettings s = BrowserSettings.getInstance();
                // Flips the stored full-screen setting.
                s.setFullScreen(!s.isFullScreen());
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
                WebView currentWebView = browser.getCurrentWebView();
                // The zoom animation plays only when there is a current WebView; the screenshot is
                // taken either way.
                if (currentWebView != null) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(),
                            R.anim.scale_bigger);
                    currentWebView.startAnimation(anim);
                }
                browser.takeScreenshot();
                break;
            }
        }
        
        /**
         * Copies the WebView's drawing cache at the same size. The cache is then destroyed and the
         * source bitmap recycled, so the preview is given the copy.
         */
        public void setBitamp() {
            webView = controller.getCurrentWebView();
            Bitmap bitmap = null;
            if (webView != null) {
                webView.buildDrawingCache();
                bitmap = webView.getDrawingCache();
                if (bitmap != null) {
                    final Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, bitmap
                            .getWidth(), bitmap.getHeight(), true);
                    webView.destroyDrawingCache();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    previewImage.setImageBitmap(bitmap1);
                }
            }
        }
        
        @SuppressWarnings("unused")
        protected FunctionMap() {
            super(null);
        }
}
