package com.orange.browser;

import android.content.Context;

/**
 * A row of the bookmarks page: a history row whose star shows that its page is bookmarked.
 */
class BookmarkItem extends HistoryItemView {
    private boolean bookmark;

    BookmarkItem(Context context) {
        super(context);
    }

    boolean isBookmark() {
        return this.bookmark;
    }

    void setIsBookmark(boolean bookmark) {
        this.bookmark = bookmark;
        findViewById(R.id.star).setVisibility(bookmark ? VISIBLE : GONE);
    }
}
