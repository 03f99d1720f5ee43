/*
 * Flat copy of one reading item that Gson turns into JSON for page scripts. The field names become
 * the JSON keys, so renaming a field changes what the page reads.
 */
package com.orange.cygnus.reading.javascript;

import android.text.TextUtils;

import com.orange.cygnus.reading.database.ReadingItemObject;

public class ReadingItemSummary {
	public long articleId;
	public String url;
	public String title;
	public int read_state;

	public String iconUri;
	public String host;

	public ReadingItemSummary(ReadingItemObject object) {
		this.articleId = object.getArticleId();

		this.url = object.getUrl();

		this.title = object.getTitle();
		// An empty or null title falls back to the URL, so the page always has text to show.
		if (TextUtils.isEmpty(title)) {
			title = this.url;
		}

		this.read_state = object.getState();
		this.iconUri = object.getFaviconPath();
		this.host = object.getHost();
	}
	
}
