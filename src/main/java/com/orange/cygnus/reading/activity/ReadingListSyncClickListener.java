/*
 * Click listener that asks a ReadingListActivity to start a full sync.
 */
package com.orange.cygnus.reading.activity;

import android.view.View;

class ReadingListSyncClickListener implements View.OnClickListener {

	final ReadingListActivity activity;
	
	ReadingListSyncClickListener(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startFullSync();
	}

}
