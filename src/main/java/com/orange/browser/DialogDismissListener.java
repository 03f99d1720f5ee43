/*
 * Click listener that dismisses its CustomDialog; CustomDialog installs it when the positive
 * button has no listener.
 */
package com.orange.browser;

import android.view.View;

class DialogDismissListener implements android.view.View.OnClickListener {
    final CustomDialog dialog;

    DialogDismissListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
