package com.orange.browser;

import android.app.Activity;
import android.os.Bundle;

import dep.browser.provider.BrowserStore;

/**
 * Saves the page named by the intent's url and title extras as a bookmark, then closes.
 */
public class AddBookmarkPage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowserStore.saveBookmark(this, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"));
        finish();
    }
}
