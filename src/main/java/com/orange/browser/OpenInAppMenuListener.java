/*
 * Opens url in another app from a menu item. A click builds a view intent on the parsed url,
 * limited to browsable activities. When no app can take it, a short toast appears instead of a
 * crash.
 */
package com.orange.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * Hands url to the apps that view it; a toast tells when none can.
 */
class OpenInAppMenuListener implements MenuItem.OnMenuItemClickListener {
    private final Activity activity;
    private final String url;

    OpenInAppMenuListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)).addCategory(Intent.CATEGORY_BROWSABLE));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, R.string.cannot_open_app, Toast.LENGTH_SHORT).show();
        }
        // Always reports the click as handled, whether or not an app opened.
        return true;
    }
}
