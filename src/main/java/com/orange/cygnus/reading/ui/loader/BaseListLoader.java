/*
 * Base for loaders whose result is a list of database objects. The background load builds the
 * subclass's query and passes it straight to the subclass's queryItems, and whatever that returns,
 * null included, is the result.
 */
package com.orange.cygnus.reading.ui.loader;

import android.content.Context;

import java.util.List;

public abstract class BaseListLoader<T extends com.dailystudio.dataobject.DatabaseObject> extends ObjectLoader<List<T>> {

	public BaseListLoader(Context context) {
		super(context);
	}
	
	public abstract com.dailystudio.dataobject.query.Query createQuery();
	public abstract List<T> queryItems(com.dailystudio.dataobject.query.Query query);

	public List<T> loadItems() {
		return queryItems(createQuery());
	}

	@Override
	public List<T> loadInBackground() {
		return loadItems();
	}

}
