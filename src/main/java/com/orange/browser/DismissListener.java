package com.orange.browser;

import android.content.DialogInterface;

/**
 * When a running download's menu closes, its row's observer is let go.
 */
class DismissListener implements DialogInterface.OnDismissListener {
    final DownloadPage page;

    DismissListener(DownloadPage page) {
        this.page = page;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.page.observer != null) {
            this.page.getContentResolver().unregisterContentObserver(this.page.observer);
            this.page.observer = null;
        }
    }
}
