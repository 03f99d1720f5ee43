/*
 * Takes the url strings that StringArrayTask hands to onStrings and writes state 2 for each of
 * them through a new ReadingItemObjectDatabaseModal, built with the application context of the
 * owning activity.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.ui.StringArrayTask;

class MarkViewedItemsReadTask extends StringArrayTask {
	
	final BaseReadingPagerActivity activity;
	
	MarkViewedItemsReadTask(BaseReadingPagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onStrings(String[] values) {
		// A null result is ignored; otherwise all returned urls are marked read (state 2).
		if (values == null) {
			return;
		}
		
		final ReadingItemObjectDatabaseModal dataModel = new ReadingItemObjectDatabaseModal();
		dataModel.updateItems(activity.getApplicationContext(), values, 
				2);
	}

}
