package com.orange.cygnus.reading.ui.loader;

import android.content.Context;

import com.orange.cygnus.reading.database.ReadingItemObject;

public class ItemCursorLoader extends BaseCursorLoader {

	public ItemCursorLoader(Context context) {
		super(context);
	}
 
	@Override
	protected Class<? extends com.dailystudio.dataobject.b_2> getItemClass() {
		return ReadingItemObject.class;
	}

	@Override
	protected com.dailystudio.dataobject.a.d createQuery(
			Class<? extends com.dailystudio.dataobject.b_2> clazz) {
		// Builds on the clazz passed in by BaseCursorLoader, so the query targets the same class
		// as the database handle opened there.
		com.dailystudio.dataobject.a.d query = new com.dailystudio.dataobject.a.d(
				clazz);

		com.dailystudio.dataobject.a.b_2 qualify = ReadingItemObject.itemTypeField.c(2);
		if (qualify != null) {
			query.a(qualify);
		}

		com.dailystudio.dataobject.a.c timeAddedOrder = ReadingItemObject.timeAddedField.f();
		if (timeAddedOrder != null) {
			query.b(timeAddedOrder);
		}

		return query;
	}
	
}
