/*
 * Turns a choice in the activity's filter list into the activity's readState and passes that state
 * to the list fragment, updating the loaded flag and the edit button along the way.
 */
package com.orange.cygnus.reading.activity;

import android.view.View;
import android.widget.AdapterView;

import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.ui.fragment.ReadingListFragment;
import com.orange.cygnus.reading.ui.object.FilterObject;

class FilterSelectListener implements
AdapterView.OnItemSelectedListener {

final ReadingListActivity activity;

FilterSelectListener(ReadingListActivity activity) {
	this.activity = activity;
}

@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {
	if (activity.filterAdapter != null) {
		FilterObject filterItem = activity.filterAdapter.getItem(position);
	
		// readState is stored before the fragment lookup, so it changes even when the fragment is
		// absent; listLoaded and the edit button are updated only when the fragment is found.
		activity.readState = filterItem.getFilterKey();
		
		ReadingListFragment listFragment = (ReadingListFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.rlist_fragment);
	
		if (listFragment != null) {
			// listLoaded is set before updateEditButton so that the button sees the chosen
			// filter's count; a count of 0 marks the list as not loaded.
			activity.listLoaded = (filterItem.getCount() != 0);
			
			activity.updateEditButton();
			
			listFragment.setFilterState(activity.readState);
		}
	}
}

@Override
public void onNothingSelected(AdapterView<?> parent) {
}

}
