/*
 * Every row getter moves the one shared cursor to the position and reads a fixed column: 0 the id,
 * 1 the url, 4 the bookmark flag, 5 the title, 6 the favicon and 7 the thumbnail blob. The cursor
 * lives as long as the adapter: refreshList reruns the same query on it, and the bookmarks page
 * closes it when destroyed.
 */
package com.orange.browser;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import dep.browser.provider.BrowserStore;

/**
 * The rows of the bookmarks page in the columns of the store's history projection: the bookmarks
 * by title, or in history mode the visited pages, newest first. A change in the store requeries
 * the cursor, and ChangeDataObserver hands that on to the list.
 */
class BookmarkListAdapter extends BaseAdapter {
    final Context context;
    final Cursor cursor;
    boolean dataValid;

    BookmarkListAdapter(Context context, boolean historyMode) {
        this.context = context;
        // History mode keeps rows visited at least once, newest date first; otherwise only rows
        // flagged bookmark = 1, ordered by title.
        this.cursor = context.getContentResolver().query(BookmarksUri.getContentUri(context), BrowserStore.HISTORY_PROJECTION, historyMode ? "visits > 0" : "bookmark = 1", null, historyMode ? "date DESC" : "title");
        this.dataValid = true;
        this.cursor.registerDataSetObserver(new ChangeDataObserver(this));
        // The Handler is bound to the thread that builds the adapter, so onChange and the requery
        // run on that thread.
        this.cursor.registerContentObserver(new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                refreshList();
            }
        });
    }

    static Cursor queryBookmarksForUrl(ContentResolver cr, String url, String title, boolean onlyBookmarks) {
        return BookmarkUtils.queryBookmarks(cr, url, title, onlyBookmarks);
    }

    void refreshList() {
        this.cursor.requery();
    }

    @Override
    public int getCount() {
        // While dataValid is false the list shows no rows, whatever the cursor holds.
        return this.dataValid ? this.cursor.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }

    @Override
    public long getItemId(int position) {
        return row(position).getLong(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only as a BookmarkItem, and all four fields are set again so
        // nothing, the star included, is left from the row it showed before.
        BookmarkItem item = convertView != null ? (BookmarkItem) convertView : new BookmarkItem(this.context);
        item.setUrl(getUrl(position));
        item.setTitle(getTitle(position));
        item.setFavicon(getFavicon(position));
        item.setIsBookmark(isBookmark(position));
        return item;
    }

    String getUrl(int position) {
        return row(position).getString(1);
    }

    String getTitle(int position) {
        return row(position).getString(5);
    }

    boolean isBookmark(int position) {
        return row(position).getInt(4) == 1;
    }

    Bitmap getFavicon(int position) {
        return bitmap(position, 6);
    }

    Bitmap getThumbnail(int position) {
        return bitmap(position, 7);
    }

    /**
     * Each getter repositions this one cursor, so a value must be read before the next call moves
     * it.
     */
    private Cursor row(int position) {
        this.cursor.moveToPosition(position);
        return this.cursor;
    }

    /**
     * A null blob gives no image.
     */
    private Bitmap bitmap(int position, int column) {
        byte[] blob = row(position).getBlob(column);
        // decodeByteArray returns null for bytes it cannot decode, so the caller gets no image
        // then either.
        return blob != null ? BitmapFactory.decodeByteArray(blob, 0, blob.length) : null;
    }
}
