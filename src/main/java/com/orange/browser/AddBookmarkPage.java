package com.orange.browser;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;

import dep.browser.provider.BrowserStore;

/**
 * Saves the page named by the intent's url and title extras as a bookmark, then closes.
 */
public class AddBookmarkPage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentValues values = new ContentValues();
        values.put("url", getIntent().getStringExtra("url"));
        values.put("title", getIntent().getStringExtra("title"));
        values.put("bookmark", 1);
        getContentResolver().insert(BrowserStore.BOOKMARKS_URI, values);
        finish();
    }
}
