/*
 * Item-click listener for a link dialog that dismisses the dialog, then opens the link in a new
 * tab, downloads it or opens it in another app for positions 0 to 2.
 */
package com.orange.browser;

import android.view.View;
import android.widget.AdapterView;

class LinkActionsListener implements AdapterView.OnItemClickListener {
    final BrowserController browser;
    final CustomDialog dialog;
    final String url;

    LinkActionsListener(BrowserController browser, CustomDialog dialog, String url) {
        this.browser = browser;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.dismiss();
        switch (position) {
            case 0:
                // Passes true as the fourth argument, where OpenUrlMenuListener passes the negated
                // open-in-background setting.
                this.browser.openTab(this.url, BrowserController.tabControl.getCurrentTab(), true, true);
                return;
            case 1:
                // false means no progress flag, and SaveLinkMenuListener skips links that UrlUtils
                // rejects.
                new SaveLinkMenuListener(this.browser.activity, this.url, false).onMenuItemClick(null);
                return;
            case 2:
                new OpenInAppMenuListener(this.browser.activity, this.url).onMenuItemClick(null);
                return;
            default:
                return;
        }
    }
}
