/*
 * Handles the select-all checkbox of a ReadingListActivity. A change outside edit mode, or without
 * a list fragment, is only logged. In edit mode, a background CheckAllItemsTask checks or unchecks
 * every item to match the box.
 */
package com.orange.cygnus.reading.activity;

import android.widget.CompoundButton;
import android.widget.ListAdapter;

import com.orange.cygnus.reading.ui.ReadingItemListAdapter;
import com.orange.cygnus.reading.ui.fragment.ReadingListFragment;

class ReadingListSelectAllListener implements CompoundButton.OnCheckedChangeListener {

	final ReadingListActivity activity;
	
	ReadingListSelectAllListener(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		com.dailystudio.log.Logger.debug("isChecked = %s, isInEditMode = %s", isChecked, activity.isEditing());
		
		if (activity.isEditing()) {
			final ReadingListFragment fragment = activity.getListFragment();
		    if (fragment != null) {
		    	final ListAdapter listAdapter = fragment.getListAdapter();
		    	// Only a ReadingItemListAdapter is handled; CheckAllItemsTask gets it with isChecked,
		    	// and EditModeCallback disables the action buttons until done.
		    	if (listAdapter instanceof ReadingItemListAdapter) {
			    	// EditModeCallback reaches the activity through this listener's activity
			    	// field.
			    	CheckAllItemsTask loadItemsTask = new CheckAllItemsTask((ReadingItemListAdapter)listAdapter, 
			    			isChecked, 
			    			new EditModeCallback(this));
					// Started with a single null Void argument; the callback runs around the work.
					loadItemsTask.execute(new Void[] {null});
		    	}
		    }
		}
	}

}
