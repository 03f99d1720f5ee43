/*
 * Loads a cursor of reading items whose type field equals 2, oldest first by time added. There is
 * no row limit and no sync-state filter. The base class opens the connection, runs this query and
 * attaches its change observer to the cursor.
 */
package com.orange.cygnus.reading.ui.loader;

import android.content.Context;

import com.orange.cygnus.reading.database.ReadingItemObject;

public class ItemCursorLoader extends BaseCursorLoader {

	public ItemCursorLoader(Context context) {
		super(context);
	}
 
	@Override
	protected Class<? extends com.dailystudio.dataobject.DatabaseObject> getItemClass() {
		return ReadingItemObject.class;
	}

	@Override
	protected com.dailystudio.dataobject.query.Query createQuery(
			Class<? extends com.dailystudio.dataobject.DatabaseObject> clazz) {
		com.dailystudio.dataobject.query.Query query = new com.dailystudio.dataobject.query.Query(
				clazz);

		com.dailystudio.dataobject.query.Expression qualify = ReadingItemObject.itemTypeField.equalTo(2);
		if (qualify != null) {
			query.setSelection(qualify);
		}

		com.dailystudio.dataobject.query.ColumnToken timeAddedOrder = ReadingItemObject.timeAddedField.ascending();
		if (timeAddedOrder != null) {
			query.setOrderBy(timeAddedOrder);
		}

		return query;
	}
	
}
