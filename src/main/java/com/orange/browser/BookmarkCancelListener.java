/*
 * Click listener that finishes the AddBookmarkPage it holds, so a click on its view closes that
 * page.
 */
package com.orange.browser;

import android.view.View;

class BookmarkCancelListener implements View.OnClickListener {
    final AddBookmarkPage page;

    BookmarkCancelListener(AddBookmarkPage addBookmarkPage) {
        this.page = addBookmarkPage;
    }

    @Override
    public void onClick(View v) {
        this.page.finish();
    }
}
