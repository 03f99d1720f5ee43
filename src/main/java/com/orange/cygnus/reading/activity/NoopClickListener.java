/*
 * Click listener for a ReadingListActivity whose onClick does nothing.
 */
package com.orange.cygnus.reading.activity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

	final ReadingListActivity activity;
	
	NoopClickListener(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}

}
