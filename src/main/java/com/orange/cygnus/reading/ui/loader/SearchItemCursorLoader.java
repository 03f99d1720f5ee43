package com.orange.cygnus.reading.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncAction;

public class SearchItemCursorLoader extends BaseCursorLoader {
	
	private int state = 3;
	private String searchText = null;
	private int matchPosition = -1;

	public SearchItemCursorLoader(Context context, int state, String text) {
		super(context);
		
		this.state = state;
		this.searchText  = text;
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

		com.dailystudio.dataobject.a.b_2 qualify = ReadingItemObject.itemTypeField.c(1)
				.a(ReadingItemObject.syncStateField.d(String.valueOf(SyncAction.SYNC_DELETE)));
		// A state of 3 adds no state qualifier; any other value is used as the state argument.
		if (state != 3 && qualify != null) {
			qualify = qualify.a(ReadingItemObject.stateField.c(state));
		}
		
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
		
		return query;
	}

	@Override
	public Cursor loadInBackground() {
		// Reset on every load so a position from an earlier cursor is never reported.
		matchPosition = -1;
		
		Cursor cursor = super.loadInBackground();
		// With an empty cursor or null searchText, matchPosition stays -1.
		if (cursor != null && cursor.getCount() > 0 && searchText != null) {
			cursor.moveToFirst();
			
			int indexUrl = -1;
			
			do {
				indexUrl = -1;
				
				try {
					indexUrl =
							cursor.getColumnIndexOrThrow(ReadingItemObject.urlField.a());
				} catch (IllegalArgumentException e) {
					com.dailystudio.c.a_2.b("error: %s", e.toString());
				}
				
				if (indexUrl >= 0) {
					String url = cursor.getString(indexUrl);
					// The first row whose URL equals searchText wins. The cursor is left on that
					// row, or past the last row when nothing matches.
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
	 * Only valid after loadInBackground has run; -1 means no match.
	 */
	public int getMatchPosition() {
		return matchPosition;
	}
	
}
