/*
 * Loads reading items whose type is not 2 and that are not marked for sync deletion, newest first,
 * optionally narrowed to one state. Each background load first runs a pre-query over type-1 items
 * to find a time-added cutoff and stores it in lastAddedTime. The base load then calls
 * createQuery, which uses that cutoff as a lower bound on time added in place of a row limit.
 */
package com.orange.cygnus.reading.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;

public class LatestItemCursorLoader extends BaseCursorLoader {
	
	/**
	 * 3 means no state filter. It is only a default; the constructor always replaces it.
	 */
	private int state = 3;
	/**
	 * Zero means no cutoff. It is written only by the pre-query and read by createQuery within the
	 * same load.
	 */
	private long lastAddedTime = 0;

	public LatestItemCursorLoader(Context context, int state) {
		super(context);
		
		this.state = state;
	}
	
	/**
	 * Fetches the 200 newest non-deleted type-1 items. Only when all 200 rows come back does it
	 * take the last row's time added, the 200th newest, as the cutoff. With fewer rows,
	 * lastAddedTime keeps whatever value it already had. The cursor is closed here because it
	 * serves only to find this value.
	 */
	private void prequeryLastAddedTime() {
		Class<? extends com.dailystudio.dataobject.DatabaseObject> clazz = getItemClass();
		if (clazz == null) {
			return;
		}
		
		com.dailystudio.dataobject.database.DatabaseConnectivity db = new com.dailystudio.dataobject.database.DatabaseConnectivity(
				getContext(),
				"com.orange.cygnus.reading.database", clazz);
		
		com.dailystudio.dataobject.query.Query query = new com.dailystudio.dataobject.query.Query(ReadingItemObject.class);
		com.dailystudio.dataobject.query.Expression qualify = ReadingItemObject.itemTypeField.equalTo(1)
				.and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)));
		if (qualify != null) {
			query.setSelection(qualify);
		}
		
		com.dailystudio.dataobject.query.ColumnToken order = ReadingItemObject.timeAddedField.descending();
		if (order != null) {
			query.setOrderBy(order);
		}

		com.dailystudio.dataobject.query.Expression limit = new com.dailystudio.dataobject.query.Expression(200);
		if (limit != null) {
			query.setLimit(limit);
		}
		
		Cursor cursor = db.queryCursor(query);
		if (cursor != null) {
			int count = cursor.getCount();
			if (count >= 200) {
				cursor.moveToLast();
				int indexTimeAdded = -1;
				// A missing column is logged and leaves the cutoff unchanged.
				try {
					indexTimeAdded =
							cursor.getColumnIndexOrThrow(ReadingItemObject.timeAddedField.getName());
				} catch (IllegalArgumentException e) {
					com.dailystudio.log.Logger.debug("no such column: %s", e.toString());
				}
				
				if (indexTimeAdded >= 0) {
					lastAddedTime =  cursor.getLong(indexTimeAdded);
				}			
			}
			
			
			cursor.close();
		}		
	}

	@Override
	protected Class<? extends com.dailystudio.dataobject.DatabaseObject> getItemClass() {
		return ReadingItemObject.class;
	}

	@Override
	protected com.dailystudio.dataobject.query.Query createQuery(
			Class<? extends com.dailystudio.dataobject.DatabaseObject> clazz) {
		com.dailystudio.dataobject.query.Query query = new com.dailystudio.dataobject.query.Query(
				ReadingItemObject.class);

		com.dailystudio.dataobject.query.Expression qualify = ReadingItemObject.itemTypeField.notEqualTo(2)
				.and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)));
		// A state of 3 adds no state qualifier; any other value is used as the state argument.
		if (state != 3 && qualify != null) {
			qualify = qualify.and(ReadingItemObject.stateField.equalTo(state));
		}
		
		// Example: if the 200th newest item was added at time 5000, only items added at 5000 or
		// later are selected, so items tied at 5000 are also included.
		if (lastAddedTime > 0 && qualify != null) {
			qualify = qualify.and(ReadingItemObject.timeAddedField.atLeast(lastAddedTime));
		}
		
		if (qualify != null) {
			query.setSelection(qualify);
		}
		
		com.dailystudio.dataobject.query.ColumnToken order = ReadingItemObject.timeAddedField.descending();
		if (order != null) {
			query.setOrderBy(order);
		}

		return query;
	}

	@Override
	public Cursor loadInBackground() {
		// Must run before the base load, because createQuery reads lastAddedTime.
		prequeryLastAddedTime();
		
		com.dailystudio.log.Logger.debug("mPrequeriedLastAddedTime = %d", lastAddedTime);
    	
		return super.loadInBackground();
	}
	
}
