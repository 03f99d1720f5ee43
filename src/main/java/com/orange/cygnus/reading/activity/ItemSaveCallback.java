package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.ui.StringArrayTask;

class ItemSaveCallback extends StringArrayTask {
	
	final BaseReadingPagerActivity activity;
	
	ItemSaveCallback(BaseReadingPagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onStrings(String[] values) {
		// A null result is ignored; otherwise all returned strings go to updateItems with argument
		// 2.
		if (values == null) {
			return;
		}
		
		final ReadingItemObjectDatabaseModal dataModel = new ReadingItemObjectDatabaseModal();
		dataModel.updateItems(activity.getApplicationContext(), values, 
				2);
	}

}
