/*
 * Click listener that finishes the browser activity and then dismisses the dialog, so one button
 * both closes the dialog and leaves the browser.
 */
package com.orange.browser;

import android.view.View;

class FinishAndDismissListener implements View.OnClickListener {
    final BrowserController browser;
    final CustomDialog dialog;

    FinishAndDismissListener(BrowserController browserController, CustomDialog customDialog) {
        this.browser = browserController;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.browser.activity.finish();
        this.dialog.dismiss();
    }
}
