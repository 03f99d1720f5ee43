/*
 * Builds two filter entries, with keys 3 and 1. It queries type-1 reading items not marked for
 * sync deletion, grouped by state, and reads the rows as FilterObject. Rows with key 1 add to both
 * entries, rows with key 2 add only to the key-3 entry, and other keys are ignored. Both counts
 * are capped at 200. Unless the query is null, the list always holds exactly these two entries,
 * key 3 first.
 */
package com.orange.cygnus.reading.ui.loader;

import android.content.Context;

import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.ui.object.FilterObject;

import java.util.ArrayList;
import java.util.List;

public class FilterListLoader extends BaseListLoader<FilterObject> {

	public FilterListLoader(Context context) {
		super(context);
	}
	
	/**
	 * Counts above 200 are clamped, so 350 becomes 200. A null filter, or a count of 200 or less,
	 * is left unchanged.
	 */
	private void capCount(FilterObject filter) {
		if (filter != null && filter.getCount() > 200) {
			filter.setCount(200);
		}
	}

	@Override
	public List<FilterObject> queryItems(com.dailystudio.dataobject.query.Query query) {
		if (query == null) {
			return null;
		}

		com.dailystudio.dataobject.database.DatabaseConnectivity db = new com.dailystudio.dataobject.database.DatabaseConnectivity(
				getContext(),
				"com.orange.cygnus.reading.database",
				ReadingItemObject.class);

		List<com.dailystudio.dataobject.DatabaseObject> results = db.query(query,
				FilterObject.class);

		List<FilterObject> filters = new ArrayList<FilterObject>();
		
		// Both entries start at zero, so they appear even when the query returns null or no rows.
		FilterObject all = new FilterObject(getContext());
		all.setFilterKey(3);
		all.setCount(0);

		FilterObject unread = new FilterObject(getContext());
		unread.setFilterKey(1);
		unread.setCount(0);

		int key;
		if (results != null) {
			for (com.dailystudio.dataobject.DatabaseObject obj: results) {
				if (obj instanceof FilterObject == false) {
					continue;
				}
				
				FilterObject filter = (FilterObject) obj;
				key = filter.getFilterKey();
				
				// Example: rows with key 1 and count 5 and key 2 and count 7 give the key-3 entry
				// 12 and the key-1 entry 5.
				if (key == 1) {
					all.addToCount(filter.getCount());
					unread.addToCount(filter.getCount());
				} else if (key == 2) {
					all.addToCount(filter.getCount());
				}
			}
		}

		capCount(all);
		capCount(unread);
		
		filters.add(all);
		filters.add(unread);

		return filters;
	}

	@Override
	public com.dailystudio.dataobject.query.Query createQuery() {
		com.dailystudio.dataobject.query.Query query = new com.dailystudio.dataobject.query.Query(
				ReadingItemObject.class);
		com.dailystudio.dataobject.query.Expression qualify = ReadingItemObject.itemTypeField.equalTo(1)
				.and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)));
		if (qualify != null) {
			query.setSelection(qualify);
		}
		
		com.dailystudio.dataobject.query.ColumnToken group = ReadingItemObject.stateField.groupBy();
		if (group != null) {
			query.setGroupBy(group);
		}
		
		// Caps the grouped query at 200 result rows.
		com.dailystudio.dataobject.query.Expression limit = new com.dailystudio.dataobject.query.Expression(200);
		if (limit != null) {
			query.setLimit(limit);
		}
		
		return query;
	}

}
