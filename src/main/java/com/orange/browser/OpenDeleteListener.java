package com.orange.browser;

import android.view.View;
import android.widget.AdapterView;

/**
 * The menu of a finished download: open it, or delete its file.
 */
class OpenDeleteListener implements AdapterView.OnItemClickListener {
    final DownloadPage page;

    OpenDeleteListener(DownloadPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.page.contextDialog.dismiss();
        this.page.onContextItemSelected(position == 0 ? R.id.download_menu_open : R.id.download_menu_delete);
    }
}
