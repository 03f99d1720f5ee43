/*
 * Closes the page's context dialog, then runs the page's clear action as if download_menu_clear
 * were chosen; the clicked position and id are ignored.
 */
package com.orange.browser;

import android.view.View;
import android.widget.AdapterView;

/**
 * The menu of a failed download: clear its row.
 */
class ClearListener implements AdapterView.OnItemClickListener {
    final DownloadPage page;

    ClearListener(DownloadPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.page.contextDialog.dismiss();
        this.page.onContextItemSelected(R.id.download_menu_clear);
    }
}
