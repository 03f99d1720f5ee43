package com.orange.cygnus.reading.activity;

import android.view.View;

import com.orange.cygnus.reading.ui.StringArrayTaskRunnable;
import com.orange.cygnus.reading.ui.fragment.ReadingListFragment;

class ReadingListMarkReadClickListener implements View.OnClickListener {

	final ReadingListActivity activity;
	
	ReadingListMarkReadClickListener(ReadingListActivity activity) {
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
			// Selected items go to MarkItemsReadTask 500 ms later; edit mode is left even when
			// nothing is selected, but not when the fragment is missing.
			if (urls != null && urls.length > 0) {
				MarkItemsReadTask task = new MarkItemsReadTask(activity);
			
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
