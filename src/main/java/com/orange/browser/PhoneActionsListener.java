package com.orange.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles the phone-number dialog. Positions must follow the item order: 0 opens a tel: view, 1
 * adds to contacts, 2 copies. Other positions only dismiss.
 */
class PhoneActionsListener implements AdapterView.OnItemClickListener {
    final BrowserController browser;
    final CustomDialog dialog;
    final String phoneNumber;

    PhoneActionsListener(BrowserController browserController, CustomDialog customDialog, String str) {
        this.browser = browserController;
        this.dialog = customDialog;
        this.phoneNumber = str;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        this.dialog.dismiss();
        switch (position) {
            case 0:
                this.browser.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("tel:").append(this.phoneNumber).toString())));
                return;
            case 1:
                intent = new Intent("android.intent.action.INSERT_OR_EDIT");
                // The number is decoded here because it may arrive percent-encoded. The tel: URI
                // above uses it as given.
                intent.putExtra("phone", Uri.decode(this.phoneNumber));
                intent.setType("vnd.android.cursor.item/contact");
                this.browser.activity.startActivity(intent);
                return;
            case 2:
                new CopyLinkMenuListener(this.browser, this.phoneNumber).onMenuItemClick(null);
                return;
            default:
                return;
        }
    }
}
