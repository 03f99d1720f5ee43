/*
 * Item-click listener for a phone-number dialog. It dismisses the dialog, then dials the number,
 * adds it to a contact or copies it for positions 0 to 2. Other positions only close the dialog.
 */
package com.orange.browser;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

class PhoneActionsListener implements AdapterView.OnItemClickListener {
    final BrowserController browser;
    final CustomDialog dialog;
    final String phoneNumber;

    PhoneActionsListener(BrowserController browser, CustomDialog dialog, String phoneNumber) {
        this.browser = browser;
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        this.dialog.dismiss();
        switch (position) {
            case 0:
                // ACTION_VIEW on a tel: URI opens the number in a dialer, with the number used
                // exactly as stored.
                this.browser.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("tel:").append(this.phoneNumber).toString())));
                return;
            case 1:
                intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                // Unlike the tel: URI, the contact gets the decoded number; for example, %20
                // becomes a space.
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, Uri.decode(this.phoneNumber));
                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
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
