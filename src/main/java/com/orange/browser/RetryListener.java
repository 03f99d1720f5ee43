package com.orange.browser;

import android.content.DialogInterface;

/**
 * The file error dialog's retry: runs the download again.
 */
class RetryListener implements DialogInterface.OnClickListener {
    final DownloadPage page;
    final long id;

    RetryListener(DownloadPage page, long id) {
        this.page = page;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.page.resumeDownload(this.id);
    }
}
