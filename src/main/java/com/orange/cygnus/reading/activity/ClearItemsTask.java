package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.ui.StringArrayTask;

/**
 * Passes the given strings to updateItems with the value 2.
 */
class ClearItemsTask extends StringArrayTask {

final ReadingListActivity activity;

ClearItemsTask(ReadingListActivity activity) {
	super();
	
	this.activity = activity;
}

@Override
protected void onStrings(String[] strings) {
	// A null array leaves the database untouched.
	if (strings == null) {
		return;
	}
	
	ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();
	// The whole array goes in one call, not one call per string.
	modal.updateItems(activity.getApplicationContext(), strings, 2);
}

}
