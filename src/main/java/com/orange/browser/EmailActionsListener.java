/*
 * Item-click listener for an e-mail address dialog. It dismisses the dialog, then position 0 opens
 * a mailto URI and position 1 copies the address. Any other position only closes the dialog.
 */
package com.orange.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class EmailActionsListener implements AdapterView.OnItemClickListener {
    final BrowserController browser;
    final CustomDialog dialog;
    final String emailAddress;

    EmailActionsListener(BrowserController browser, CustomDialog dialog, String emailAddress) {
        this.browser = browser;
        this.dialog = dialog;
        this.emailAddress = emailAddress;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.dialog.dismiss();
        switch (position) {
            case 0:
                // The address is appended unencoded to mailto:, and ACTION_VIEW lets a mail app
                // start a message to it.
                this.browser.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("mailto:").append(this.emailAddress).toString())));
                return;
            case 1:
                new CopyLinkMenuListener(this.browser, this.emailAddress).onMenuItemClick(null);
                return;
            default:
                return;
        }
    }
}
