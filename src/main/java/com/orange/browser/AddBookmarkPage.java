package com.orange.browser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dep.browser.provider.BrowserStore;

/**
 * A form over the page named by the intent's url and title extras: OK saves the fields as a
 * bookmark, cancel saves nothing; either closes the page.
 */
public class AddBookmarkPage extends Activity implements View.OnClickListener {
    TextView title;
    TextView address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_add_bookmark);
        this.title = (TextView) findViewById(R.id.title);
        this.address = (TextView) findViewById(R.id.address);
        this.title.setText(getIntent().getStringExtra("title"));
        this.address.setText(getIntent().getStringExtra("url"));
        findViewById(R.id.OK).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(new BookmarkCancelListener(this));
    }

    @Override
    public void onClick(View v) {
        BrowserStore.saveBookmark(this, this.address.getText().toString(), this.title.getText().toString());
        finish();
    }
}
