/*
 * Sends a row tap in a paused download's context menu to the download page. The dialog is
 * dismissed first, then the download in downloadId is deleted or resumed.
 */
package com.orange.browser;

import android.view.View;
import android.widget.AdapterView;

/**
 * The menu of a paused download: cancel it, or resume it.
 */
class ResumeCancelListener implements AdapterView.OnItemClickListener {
    final DownloadPage page;
    final long downloadId;

    ResumeCancelListener(DownloadPage page, long downloadId) {
        this.page = page;
        this.downloadId = downloadId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.page.contextDialog.dismiss();
        // Row 0 cancels by deleting the download; every other row resumes it.
        if (position == 0) {
            this.page.deleteDownload(this.downloadId);
        } else {
            this.page.resumeDownload(this.downloadId);
        }
    }
}
