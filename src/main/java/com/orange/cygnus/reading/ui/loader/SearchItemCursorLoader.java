/*
 * Loads up to 200 non-deleted type-1 reading items, newest first, optionally limited to one state.
 * It then scans for the first row whose URL exactly equals the search text. That row's position is
 * kept in matchPosition and read through getMatchPosition. The cursor is returned positioned on
 * the match, or past the last row when nothing matched.
 */
package com.orange.cygnus.reading.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;

public class SearchItemCursorLoader extends BaseCursorLoader {
	
	private int state = 3;
	private String searchText = null;
	/**
	 * -1 means no row matched in the latest load.
	 */
	private int matchPosition = -1;

	public SearchItemCursorLoader(Context context, int state, String text) {
		super(context);
		
		this.state = state;
		this.searchText  = text;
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

		com.dailystudio.dataobject.query.Expression qualify = ReadingItemObject.itemTypeField.equalTo(1)
				.and(ReadingItemObject.syncStateField.notEqualTo(String.valueOf(SyncAction.SYNC_DELETE)));
		// A state of 3 adds no state qualifier; any other value is used as the state argument.
		if (state != 3 && qualify != null) {
			qualify = qualify.and(ReadingItemObject.stateField.equalTo(state));
		}
		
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
		
		return query;
	}

	@Override
	public Cursor loadInBackground() {
		// Cleared first, so an empty or failed load does not report the previous load's match.
		matchPosition = -1;
		
		Cursor cursor = super.loadInBackground();
		// Example: rows with URLs a, b and c and search text b give matchPosition 1. A null search
		// text or an empty cursor skips the scan.
		if (cursor != null && cursor.getCount() > 0 && searchText != null) {
			cursor.moveToFirst();
			
			int indexUrl = -1;
			
			do {
				indexUrl = -1;
				
				try {
					// The column index is looked up again for each row. If the column is missing,
					// the error is logged and no row can match.
					indexUrl =
							cursor.getColumnIndexOrThrow(ReadingItemObject.urlField.getName());
				} catch (IllegalArgumentException e) {
					com.dailystudio.log.Logger.warn("error: %s", e.toString());
				}
				
				if (indexUrl >= 0) {
					String url = cursor.getString(indexUrl);
					if (searchText.equals(url)) {
						matchPosition = cursor.getPosition();
						
						break;
					}
				}
			} while (cursor.moveToNext());
		}
		
		return cursor;
	}
	
	/**
	 * Holds the value from the most recent background load, or -1 when nothing matched.
	 */
	public int getMatchPosition() {
		return matchPosition;
	}
	
}
