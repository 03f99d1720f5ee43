/*
 * Sends a row tap in a running download's context menu to the download page. The dialog is
 * dismissed first, then the download in downloadId is deleted or paused.
 */
package com.orange.browser;

import android.view.View;
import android.widget.AdapterView;

/**
 * The menu of a running download: cancel it, or pause it.
 */
class PauseCancelListener implements AdapterView.OnItemClickListener {
    final DownloadPage page;
    final long downloadId;

    PauseCancelListener(DownloadPage page, long downloadId) {
        this.page = page;
        this.downloadId = downloadId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.page.contextDialog.dismiss();
        // Row 0 cancels by deleting the download; every other row pauses it.
        if (position == 0) {
            this.page.deleteDownload(this.downloadId);
        } else {
            this.page.pauseDownload(this.downloadId);
        }
    }
}
