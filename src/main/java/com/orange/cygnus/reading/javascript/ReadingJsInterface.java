package com.orange.cygnus.reading.javascript;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dailystudio.c.a_2;
import com.dailystudio.dataobject.a.d;
import com.dailystudio.dataobject.b_2;
import com.dailystudio.dataobject.database.c;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.utils.ActivityStarter;

import java.util.ArrayList;
import java.util.List;

public class ReadingJsInterface {
	private Context appContext;
	
	/**
	 * Only the application context is kept, so this object does not hold on to the activity. A
	 * null context leaves every method returning early.
	 */
	public ReadingJsInterface(Context context) {
		if (context != null) {
			this.appContext = context.getApplicationContext();
		}
	}
	
	/**
	 * Returns null when there is no context or the query returns null.
	 */
	@JavascriptInterface
	public String getReadingList(int topN) {
		a_2.a("topN = %s", topN);
		
		String readingListGsonJson = null;
		
		if (appContext == null) {
			return readingListGsonJson;
		}
		
		c dbManager = new c(
				appContext, "com.orange.cygnus.reading.database", ReadingItemObject.class);

		d selection = new d(
				ReadingItemObject.class);

		// The sync state is compared as the string form of SYNC_DELETE, not as a number.
		com.dailystudio.dataobject.a.b_2 condition = ReadingItemObject.itemTypeField.c(1)
			.a(ReadingItemObject.syncStateField.d(
				String.valueOf(SyncAction.SYNC_DELETE)));
		if (condition != null) {
			selection.a(condition);
		}
		
		com.dailystudio.dataobject.a.c ordering = ReadingItemObject.timeAddedField.g();
		if (ordering != null) {
			selection.b(ordering);
		}
		
		com.dailystudio.dataobject.a.b_2 limitation = new com.dailystudio.dataobject.a.b_2(topN);
		if (limitation != null) {
			selection.b(limitation);
		}

		List<b_2> results = dbManager.c(selection);
		if (results == null) {
			return readingListGsonJson;
		}
		
		List<ReadingItemSummary> readingList = new ArrayList<ReadingItemSummary>();
		
		// Rows of other types are skipped, so fewer than topN summaries can come back.
		for (b_2 item: results) {
			if (item instanceof ReadingItemObject) {
				readingList.add(new ReadingItemSummary(
						(ReadingItemObject)item));
			}
		}
		
		Gson readingGson = new Gson();
		readingListGsonJson = readingGson.toJson(readingList);
		
		a_2.a("json = %s", readingListGsonJson);
		
		return readingListGsonJson;
	}
	
	@JavascriptInterface
	public void viewArticle(String articleUrl) {
		a_2.a("url = %s", articleUrl);

		if (appContext == null) {
			return;
		}
		
		Intent intent = new Intent(
				"com.orange.cygnus.reading.ACTION_VIEW_ARTICLES");
		// These extra keys and the action string must match what the receiving activity reads.
		intent.putExtra(
				"com.orange.cygnus.reading.EXTRA_READ_STATE", 1);
		intent.putExtra(
				"com.orange.cygnus.reading.EXTRA_SEARCH_URL", articleUrl);

		ActivityStarter.startActivitySafely(
				appContext, intent);
	}

}
