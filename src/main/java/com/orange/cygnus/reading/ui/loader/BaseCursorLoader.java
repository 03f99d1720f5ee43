package com.orange.cygnus.reading.ui.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

public abstract class BaseCursorLoader extends CursorLoader {

	/**
	 * A single observer serves every cursor this loader returns. A change in the observed data
	 * forces a new load.
	 */
	final ForceLoadContentObserver mObserver;
	
	public BaseCursorLoader(Context context) {
		super(context);
		
        mObserver = new ForceLoadContentObserver();
	}
	
	protected abstract Class<? extends com.dailystudio.dataobject.b_2> getItemClass();
	protected abstract com.dailystudio.dataobject.a.d createQuery(
			Class<? extends com.dailystudio.dataobject.b_2> clazz);

	/**
	 * Returns null when getItemClass or createQuery gives null. Subclasses depend on both to get a
	 * cursor.
	 */
	@Override
	public Cursor loadInBackground() {
		Cursor cursor = null;
		
		Class<? extends com.dailystudio.dataobject.b_2> clazz = getItemClass();
		if (clazz != null) {
			com.dailystudio.dataobject.database.c db = new com.dailystudio.dataobject.database.c(
					getContext(),
					"com.orange.cygnus.reading.database",
					clazz);

			com.dailystudio.dataobject.a.d query = createQuery(clazz);
			if (query != null) {
				cursor = db.b(query);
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
