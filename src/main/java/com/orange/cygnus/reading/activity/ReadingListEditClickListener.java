/*
 * Click listener that switches a ReadingListActivity into edit mode through enterEditMode.
 */
package com.orange.cygnus.reading.activity;

import android.view.View;

class ReadingListEditClickListener implements View.OnClickListener {

	final ReadingListActivity activity;
	
	ReadingListEditClickListener(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.enterEditMode();
	}	

}
