/*
 * Confirm handler for deleting the selected reading-list items. It hands the selected URLs to a
 * DeleteItemsTask 500 ms later through the activity handler, then leaves edit mode whether or not
 * anything was selected. Cancel does nothing.
 */
package com.orange.cygnus.reading.activity;

import android.content.DialogInterface;

import com.orange.cygnus.reading.ui.StringArrayTaskRunnable;
import com.orange.cygnus.reading.ui.fragment.DialogButtonListener;
import com.orange.cygnus.reading.ui.fragment.ReadingListFragment;

class ReadingListDeleteConfirmListener implements DialogButtonListener {

	final ReadingListActivity activity;
	
	ReadingListDeleteConfirmListener(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositiveClick(DialogInterface dialog, int which) {
		ReadingListFragment readingListFragment = activity.getListFragment();
		// Without a list fragment it returns before exitEditMode, so edit mode stays on.
		if (readingListFragment == null) {
			return;
		}
		
		String[] urls = readingListFragment.getSelectedUrls();
		if (urls != null && urls.length > 0) {
			DeleteItemsTask deleteTask = new DeleteItemsTask(activity);
			
			activity.deleteTaskId = deleteTask.getHashCode();
		
			activity.handler.postDelayed(
					new StringArrayTaskRunnable(
							urls, 
							deleteTask), 
					500);
		}
		
		activity.exitEditMode();
	}

	@Override
	public void onNegativeClick(DialogInterface dialog, int which) {
		// do nothing
	}

}
