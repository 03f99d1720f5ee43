package com.orange.browser;

import android.app.ListActivity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The bookmarks page, and with the boolean extra historyMode the history page. A tap opens the
 * row's page in the browser; a long press lists what can be done with the row, which
 * BookmarkItemClickListener does on contextMenuInfo's row.
 */
public class BrowserBookmarksPage extends ListActivity implements AdapterView.OnItemLongClickListener {
    AdapterView.AdapterContextMenuInfo contextMenuInfo;
    ViewMode viewMode = ViewMode.LIST;
    boolean historyMode;
    BookmarkListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.historyMode = getIntent().getBooleanExtra("historyMode", false);
        setTitle(this.historyMode ? R.string.menu_history : R.string.menu_bookmark);
        this.adapter = new BookmarkListAdapter(this, this.historyMode);
        setListAdapter(this.adapter);
        getListView().setOnItemLongClickListener(this);
    }

    @Override
    protected void onDestroy() {
        this.adapter.cursor.close();
        super.onDestroy();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        openItem(position);
    }

    /**
     * The list's order is the one BookmarkItemClickListener's positions follow.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.contextMenuInfo = new AdapterView.AdapterContextMenuInfo(view, position, id);
        int[] items = {R.string.contextmenu_openlink, R.string.contextmenu_openlink_newwindow, this.adapter.isBookmark(position) ? R.string.remove_from_bookmarks : R.string.add_to_bookmarks_menu_option, R.string.contextmenu_sharelink, R.string.contextmenu_copylink, R.string.context_menu_item_delete};
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = getString(items[i]);
        }
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(this.adapter.getTitle(position));
        dialog.setItems(labels, new BookmarkItemClickListener(this, dialog));
        dialog.show();
        return true;
    }

    /**
     * Loads the row's page in the browser's current tab (message 1001) and goes back to it.
     */
    void openItem(int position) {
        BrowserController.mainHandler.obtainMessage(1001, getUrl(position)).sendToTarget();
        finish();
    }

    /**
     * Opens the row's page in a new tab after the current one, as the page's own links do.
     */
    void openItemInNewWindow(int position) {
        BrowserController browser = BrowserController.mainHandler.browser;
        browser.openTab(getUrl(position), BrowserController.tabControl.getCurrentTab(), !browser.settings.openInBackground(), true);
        finish();
    }

    String getUrl(int position) {
        return this.adapter.getUrl(position);
    }

    Bitmap getFavicon(int position) {
        return this.adapter.getFavicon(position);
    }

    void copyUrl(String url) {
        BrowserController.mainHandler.browser.copyToClipboard(url);
    }

    void refresh() {
        this.adapter.refreshList();
    }

    void deleteBookmark(int position) {
        BookmarkUtils.removeFromBookmarks(this, getContentResolver(), this.adapter.getTitle(position), getUrl(position));
    }
}
