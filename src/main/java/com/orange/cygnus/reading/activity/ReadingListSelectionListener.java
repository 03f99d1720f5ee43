/*
 * On each selection change in the reading list, refreshes the activity's selected-count text and
 * then its delete buttons; position, id and checked state are not used.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.ui.SelectableCursorAdapter;
import com.orange.cygnus.reading.ui.SelectionListener;

class ReadingListSelectionListener implements SelectionListener {

	final ReadingListActivity activity;
	
	ReadingListSelectionListener(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(SelectableCursorAdapter adapter,
			int position, long id, boolean checked) {
		activity.updateSelectedCountText();
		activity.updateDeleteButtons();
	}

}
