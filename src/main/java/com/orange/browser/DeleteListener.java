package com.orange.browser;

import android.content.DialogInterface;

/**
 * The delete confirmation: deletes the menu's row and its file, the cursor moved back to the row.
 */
class DeleteListener implements DialogInterface.OnClickListener {
    final DownloadPage page;

    DeleteListener(DownloadPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.page.mAdapter.moveCursorToPackedChildPosition(this.page.mMenuPosition)) {
            this.page.openOrDelete(true);
        }
    }
}
