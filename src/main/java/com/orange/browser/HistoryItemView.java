/*
 * One row of the history list: it inflates the history_item layout, hides its star, and shows a
 * title, a URL and a favicon. The setters keep the full title and URL in fields for the getters
 * but display at most 80 characters. A null argument is ignored and leaves the previous value in
 * place.
 */
package com.orange.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A item view in History ExpandableList.
 */
class HistoryItemView extends LinearLayout {
    protected TextView titleView;
    protected TextView urlView;
    protected ImageView faviconView;
    protected String url;
    protected String title;

    HistoryItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.history_item, this);
        this.titleView = (TextView) findViewById(R.id.title);
        this.urlView = (TextView) findViewById(R.id.url);
        this.faviconView = (ImageView) findViewById(R.id.favicon);
        findViewById(R.id.star).setVisibility(View.GONE);
    }

    String getTitle() {
        return this.title;
    }

    /**
     * A null icon shows the default small bookmark drawable instead of leaving the old image.
     */
    void setFavicon(Bitmap icon) {
        if (icon != null) {
            this.faviconView.setImageBitmap(icon);
        } else {
            this.faviconView.setImageResource(R.drawable.bookmark_small);
        }
    }

    /**
     * A 100-character title is stored whole, while only its first 80 characters appear in the
     * view.
     */
    void setTitle(String newTitle) {
        if (newTitle != null) {
            this.title = newTitle;
            if (newTitle.length() > 80) {
                newTitle = newTitle.substring(0, 80);
            }
            this.titleView.setText(newTitle);
        }
    }

    String getUrl() {
        return this.url;
    }

    /**
     * Trims for display in the same way as setTitle, while getUrl still returns the full address.
     */
    void setUrl(String url) {
        if (url != null) {
            this.url = url;
            if (url.length() > 80) {
                url = url.substring(0, 80);
            }
            this.urlView.setText(url);
        }
    }
}
