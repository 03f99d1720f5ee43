package com.orange.cygnus.reading.activity;

import android.view.View;

import com.orange.cygnus.reading.ui.StringArrayTaskRunnable;
import com.orange.cygnus.reading.ui.fragment.ReadingListFragment;

class ReadingListSelectionClickListener implements View.OnClickListener {

	final ReadingListActivity activity;
	
	ReadingListSelectionClickListener(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isEditing()) {
			ReadingListFragment readingListFragment = activity.getListFragment();
			if (readingListFragment == null) {
				return;
			}
			
			String[] urls = readingListFragment.getSelectedUrls();
			// Selected items go to ClearItemsTask 500 ms later; edit mode is left even when
			// nothing is selected, but not when the fragment is missing.
			if (urls != null && urls.length > 0) {
				ClearItemsTask task = new ClearItemsTask(activity);
			
				activity.handler.postDelayed(
						new StringArrayTaskRunnable(
								urls, 
								task), 
						500);
			}
			activity.exitEditMode();
		}
	}

}
