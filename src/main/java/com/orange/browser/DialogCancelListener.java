/*
 * Click listener that dismisses its CustomDialog; CustomDialog installs it when the negative
 * button has no listener.
 */
package com.orange.browser;

import android.view.View;

class DialogCancelListener implements android.view.View.OnClickListener {
    final CustomDialog dialog;

    DialogCancelListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
