package com.orange.cygnus.reading.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;

public class LatestItemCursorLoader extends BaseCursorLoader {
	
	private int state = 3;
	/**
	 * 0 means no time bound has been found yet; createQuery adds the time qualifier only when this
	 * is positive.
	 */
	private long lastAddedTime = 0;

	public LatestItemCursorLoader(Context context, int state) {
		super(context);
		
		this.state = state;
	}
	
	/**
	 * Reads the time-added value of the last row, but only when 200 or more rows come back. With
	 * fewer rows, or no such column, lastAddedTime keeps its previous value.
	 */
	private void prequeryLastAddedTime() {
		Class<? extends com.dailystudio.dataobject.b_2> clazz = getItemClass();
		if (clazz == null) {
			return;
		}
		
		com.dailystudio.dataobject.database.c db = new com.dailystudio.dataobject.database.c(
				getContext(),
				"com.orange.cygnus.reading.database", clazz);
		
		com.dailystudio.dataobject.a.d query = new com.dailystudio.dataobject.a.d(ReadingItemObject.class);
		com.dailystudio.dataobject.a.b_2 qualify = ReadingItemObject.itemTypeField.c(1)
				.a(ReadingItemObject.syncStateField.d(String.valueOf(SyncAction.SYNC_DELETE)));
		if (qualify != null) {
			query.a(qualify);
		}
		
		com.dailystudio.dataobject.a.c order = ReadingItemObject.timeAddedField.g();
		if (order != null) {
			query.b(order);
		}

		com.dailystudio.dataobject.a.b_2 limit = new com.dailystudio.dataobject.a.b_2(200);
		if (limit != null) {
			query.b(limit);
		}
		
		Cursor cursor = db.b(query);
		if (cursor != null) {
			int count = cursor.getCount();
			if (count >= 200) {
				cursor.moveToLast();
				int indexTimeAdded = -1;
				try {
					indexTimeAdded =
							cursor.getColumnIndexOrThrow(ReadingItemObject.timeAddedField.a());
				} catch (IllegalArgumentException e) {
					com.dailystudio.c.a_2.a("no such column: %s", e.toString());
				}
				
				if (indexTimeAdded >= 0) {
					lastAddedTime =  cursor.getLong(indexTimeAdded);
				}			
			}
			
			
			// This cursor only serves to read one value, so it is closed here and never handed to
			// the client.
			cursor.close();
		}		
	}

	@Override
	protected Class<? extends com.dailystudio.dataobject.b_2> getItemClass() {
		return ReadingItemObject.class;
	}

	@Override
	protected com.dailystudio.dataobject.a.d createQuery(
			Class<? extends com.dailystudio.dataobject.b_2> clazz) {
		com.dailystudio.dataobject.a.d query = new com.dailystudio.dataobject.a.d(
				ReadingItemObject.class);

		com.dailystudio.dataobject.a.b_2 qualify = ReadingItemObject.itemTypeField.d(2)
				.a(ReadingItemObject.syncStateField.d(String.valueOf(SyncAction.SYNC_DELETE)));
		// A state of 3 adds no state qualifier; any other value is used as the state argument.
		if (state != 3 && qualify != null) {
			qualify = qualify.a(ReadingItemObject.stateField.c(state));
		}
		
		if (lastAddedTime > 0 && qualify != null) {
			qualify = qualify.a(ReadingItemObject.timeAddedField.f(lastAddedTime));
		}
		
		if (qualify != null) {
			query.a(qualify);
		}
		
		com.dailystudio.dataobject.a.c order = ReadingItemObject.timeAddedField.g();
		if (order != null) {
			query.b(order);
		}

		return query;
	}

	@Override
	public Cursor loadInBackground() {
		// Must run before super.loadInBackground, because createQuery reads the lastAddedTime set
		// here.
		prequeryLastAddedTime();
		
		com.dailystudio.c.a_2.a("mPrequeriedLastAddedTime = %d", lastAddedTime);
    	
		return super.loadInBackground();
	}
	
}
