/*
 * Item-click listener for a street-address dialog that dismisses the dialog, then shows the
 * address in a map app for position 0 or copies it for position 1.
 */
package com.orange.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.net.URLEncoder;

class MapActionsListener implements AdapterView.OnItemClickListener {
    final String address;
    final BrowserController browser;
    final CustomDialog dialog;

    MapActionsListener(BrowserController browser, CustomDialog dialog, String address) {
        this.browser = browser;
        this.dialog = dialog;
        this.address = address;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.dialog.dismiss();
        switch (position) {
            case 0:
                // The geo:0,0?q= form sends the address as a search query instead of coordinates;
                // URLEncoder turns spaces into plus signs, so "a b" becomes "a+b".
                this.browser.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("geo:0,0?q=").append(URLEncoder.encode(this.address)).toString())));
                return;
            case 1:
                new CopyLinkMenuListener(this.browser, this.address).onMenuItemClick(null);
                return;
            default:
                return;
        }
    }
}
