/*
 * Base for cursor loaders over the reading database. Subclasses supply an object class and a query
 * built for it. loadInBackground opens a connection for that class, runs the query and returns the
 * cursor, or null when the class, the query or the cursor is null.
 */
package com.orange.cygnus.reading.ui.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

public abstract class BaseCursorLoader extends CursorLoader {

	/**
	 * One observer is shared by every cursor this loader returns, so a content change on any of
	 * them triggers a reload through the loader.
	 */
	final ForceLoadContentObserver mObserver;
	
	public BaseCursorLoader(Context context) {
		super(context);
		
        mObserver = new ForceLoadContentObserver();
	}
	
	protected abstract Class<? extends com.dailystudio.dataobject.DatabaseObject> getItemClass();
	protected abstract com.dailystudio.dataobject.query.Query createQuery(
			Class<? extends com.dailystudio.dataobject.DatabaseObject> clazz);

	@Override
	public Cursor loadInBackground() {
		Cursor cursor = null;
		
		Class<? extends com.dailystudio.dataobject.DatabaseObject> clazz = getItemClass();
		if (clazz != null) {
			com.dailystudio.dataobject.database.DatabaseConnectivity db = new com.dailystudio.dataobject.database.DatabaseConnectivity(
					getContext(),
					"com.orange.cygnus.reading.database",
					clazz);

			com.dailystudio.dataobject.query.Query query = createQuery(clazz);
			if (query != null) {
				cursor = db.queryCursor(query);
				if (cursor != null) {
					// fill the cursor window before handing the cursor over
					cursor.getCount();

					cursor.registerContentObserver(mObserver);
				}
			}
		}

		return cursor;
	}

}
