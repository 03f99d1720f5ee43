/*
 * Runs as a StringArrayTask bound to a ReadingListActivity, whose application context is used for
 * the database update.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.ui.StringArrayTask;

/**
 * Marks the items of the given urls read (state 2) through updateItems.
 */
class MarkItemsReadTask extends StringArrayTask {

final ReadingListActivity activity;

MarkItemsReadTask(ReadingListActivity activity) {
	super();
	
	this.activity = activity;
}

@Override
protected void onStrings(String[] strings) {
	// A null array leaves the database unchanged.
	if (strings == null) {
		return;
	}
	
	ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();
	modal.updateItems(activity.getApplicationContext(), strings, 2);
}

}
