/*
 * Loads one stored article by its URL on a background thread. When the database has no article
 * with that URL, it starts the sync service with a request to fetch that single article and
 * returns null, so the article can only appear on a later load. When the article is found, its
 * content is loaded before it is returned.
 */
package com.orange.cygnus.reading.ui.loader;

import android.content.Context;
import android.content.Intent;

import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.database.ReadingArticleObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SingleArticleLoader extends ObjectLoader<ReadingArticleObject> {

	/**
	 * Static, so all instances share it. nextRequestCode steps it through a fixed cycle.
	 */
	private static AtomicInteger requestCode = new AtomicInteger(12288);
	
	private String link = null;

	public SingleArticleLoader(Context context, String linkUrl) {
		super(context);

		link = linkUrl;
	}
	
	private void requestDownload(String url) {
		com.dailystudio.log.Logger.debug("Try to downloade content of link: %s",
				url);

		if (url != null) {
			Intent intent = new Intent(
					"com.orange.cygnus.reading.ACTION_SYNC");
			intent.setClass(getContext(), CygReadSyncService.class);
			intent.putExtra(
					"com.orange.cygnus.reading.EXTRA_SYNC_NAME",
					"single-article-sync");

			intent.putExtra("com.orange.cygnus.reading.EXTRA_URL", url);

			getContext().startService(intent);
		}
	}
	
	/**
	 * Returns the first row whose article URL equals the given one. It returns null for a null
	 * URL, for no rows, or when the first row is not a ReadingArticleObject.
	 */
	private ReadingArticleObject findArticle(String url) {
		if (url == null) {
			return null;
		}
		
		com.dailystudio.dataobject.query.Query query =
				new com.dailystudio.dataobject.query.Query(ReadingArticleObject.class);
		com.dailystudio.dataobject.query.Expression qualify = ReadingArticleObject.articleUrlField.equalTo(url);
		if (qualify != null) {
			query.setSelection(qualify);
		}
		
		com.dailystudio.dataobject.database.DatabaseConnectivity dbQuery = new com.dailystudio.dataobject.database.DatabaseConnectivity(
				getContext(),
				"com.orange.cygnus.reading.database",
				ReadingArticleObject.class);
		List<com.dailystudio.dataobject.DatabaseObject> objs = dbQuery.query(query);
		if (objs == null || objs.size() <= 0) {
			return null;
		}

		com.dailystudio.dataobject.DatabaseObject obj = objs.get(0);
		if (!(obj instanceof ReadingArticleObject)) {
			return null;
		}

		return (ReadingArticleObject) obj;
	}

	public ReadingArticleObject loadArticle() {
		if (link == null) {
			return null;
		}
		
		ReadingArticleObject article = findArticle(link);
		// The download request does not wait for the service, and this load still yields null.
		if (article == null) {
			requestDownload(link);
			
			return null;
		}
		
		article.loadContent();

		return article;
	}

	@Override
	public ReadingArticleObject loadInBackground() {
		return loadArticle();
	}

	public static int nextRequestCode() {
		// Atomically advances the counter and returns the new value. Values run from 12289 up to
		// 16383, then wrap back to 12289: for example, 16382 gives 16383 and 16383 gives 12289.
		// The first call returns 12289.
		return requestCode.updateAndGet(code -> code >= 16383 ? 12289 : code + 1);
	}
	
}
