package com.orange.browser;

import android.content.DialogInterface;

/**
 * The download page's cancel-all confirmation: removes every unfinished download.
 */
class CancelAllListener implements DialogInterface.OnClickListener {
    final DownloadPage page;

    CancelAllListener(DownloadPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.page.deleteIncomplete();
    }
}
