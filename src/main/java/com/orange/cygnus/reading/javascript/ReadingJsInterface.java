/*
 * Object exposed to WebView JavaScript. getReadingList queries the reading item table and returns
 * a JSON array of ReadingItemSummary. viewArticle starts an activity for a given URL. Only the
 * application context is kept. If the constructor gets null, getReadingList returns null and
 * viewArticle does nothing. Only methods marked @JavascriptInterface can be called from the page.
 */
package com.orange.cygnus.reading.javascript;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dailystudio.log.Logger;
import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.DatabaseObject;
import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.utils.ActivityStarter;

import java.util.ArrayList;
import java.util.List;

public class ReadingJsInterface {
	private Context appContext;
	
	public ReadingJsInterface(Context context) {
		if (context != null) {
			this.appContext = context.getApplicationContext();
		}
	}
	
	@JavascriptInterface
	public String getReadingList(int topN) {
		Logger.debug("topN = %s", topN);
		
		String readingListGsonJson = null;
		
		if (appContext == null) {
			return readingListGsonJson;
		}
		
		DatabaseConnectivity dbManager = new DatabaseConnectivity(
				appContext, "com.orange.cygnus.reading.database", ReadingItemObject.class);

		Query selection = new Query(
				ReadingItemObject.class);

		com.dailystudio.dataobject.query.Expression condition = ReadingItemObject.itemTypeField.equalTo(1)
			.and(ReadingItemObject.syncStateField.notEqualTo(
				String.valueOf(SyncAction.SYNC_DELETE)));
		if (condition != null) {
			selection.setSelection(condition);
		}
		
		com.dailystudio.dataobject.query.ColumnToken ordering = ReadingItemObject.timeAddedField.descending();
		if (ordering != null) {
			selection.setOrderBy(ordering);
		}
		
		com.dailystudio.dataobject.query.Expression limitation = new com.dailystudio.dataobject.query.Expression(topN);
		if (limitation != null) {
			selection.setLimit(limitation);
		}

		List<DatabaseObject> results = dbManager.query(selection);
		if (results == null) {
			return readingListGsonJson;
		}
		
		// Rows that are not ReadingItemObject are skipped rather than cast.
		List<ReadingItemSummary> readingList = new ArrayList<ReadingItemSummary>();
		
		for (DatabaseObject item: results) {
			if (item instanceof ReadingItemObject) {
				readingList.add(new ReadingItemSummary(
						(ReadingItemObject)item));
			}
		}
		
		Gson readingGson = new Gson();
		readingListGsonJson = readingGson.toJson(readingList);
		
		Logger.debug("json = %s", readingListGsonJson);
		
		return readingListGsonJson;
	}
	
	@JavascriptInterface
	public void viewArticle(String articleUrl) {
		Logger.debug("url = %s", articleUrl);

		if (appContext == null) {
			return;
		}
		
		Intent intent = new Intent(
				"com.orange.cygnus.reading.ACTION_VIEW_ARTICLES");
		intent.putExtra(
				"com.orange.cygnus.reading.EXTRA_READ_STATE", 1);
		intent.putExtra(
				"com.orange.cygnus.reading.EXTRA_SEARCH_URL", articleUrl);

		ActivityStarter.startActivitySafely(
				appContext, intent);
	}

}
