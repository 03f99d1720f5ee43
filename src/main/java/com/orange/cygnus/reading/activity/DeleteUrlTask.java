/*
 * Deletes the reading item for a single url in the background. Only params[0] is used and any
 * further arguments are ignored; a null or empty argument list returns without touching the
 * database.
 */
package com.orange.cygnus.reading.activity;

import android.content.Context;

import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;

class DeleteUrlTask extends com.dailystudio.task.BackgroundTask<String, Void, Void> {

private Context context;

DeleteUrlTask(Context context) {
	this.context = context;
}

@Override
protected Void doInBackground(String... params) {
	if (params == null || params.length <= 0) {
		return null;
	}
	
	String url = params[0];
	
	com.dailystudio.log.Logger.debug("delete url: %s", url);
	
	ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();
	
	modal.deleteItem(context.getApplicationContext(), url);
	
	return null;
}


}
