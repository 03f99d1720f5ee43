/*
 * DialogInterface click listener that calls onDialogConfirmed on the controller whichever button
 * was pressed, since it ignores which.
 */
package com.orange.browser;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final BrowserController browser;

    DialogConfirmListener(BrowserController browserController) {
        this.browser = browserController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.browser.onDialogConfirmed();
    }
}
