/*
 * Menu-click listener that starts a download of its URL unless UrlUtils rejects it. The item is
 * unused, so callers can pass null.
 */
package com.orange.browser;

import android.app.Activity;
import android.view.MenuItem;

class SaveLinkMenuListener implements MenuItem.OnMenuItemClickListener {
    private Activity activity;
    private String url;
    private boolean showProgress;

    public SaveLinkMenuListener(Activity activity, String url, boolean showProgress) {
        this.activity = activity;
        this.url = url;
        this.showProgress = showProgress;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!UrlUtils.isInvalidUrl(this.url)) {
            DownloadHelper.startDownload(this.activity, this.url, null, null, null, this.showProgress);
        }
        // Returns true even when nothing is downloaded, so the click is always reported as
        // handled.
        return true;
    }
}
