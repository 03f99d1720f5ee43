/*
 * Loader callbacks that fill a ReadingListActivity's filter adapter with FilterObject entries.
 * After each load, the spinner's selected filter sets listLoaded, which drives updateEditButton. A
 * reset empties the adapter, and every step is skipped while the adapter is null.
 */
package com.orange.cygnus.reading.activity;

import android.os.Bundle;

import com.orange.cygnus.reading.ui.loader.FilterListLoader;
import com.orange.cygnus.reading.ui.object.FilterObject;

import java.util.List;

class FilterLoaderCallbacks implements android.support.v4.app.LoaderManager.LoaderCallbacks<List<FilterObject>> {
	
	final ReadingListActivity activity;
	
	FilterLoaderCallbacks(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public android.support.v4.content.Loader<List<FilterObject>> onCreateLoader(int id, Bundle args) {
		// id and args are ignored; each call builds a new FilterListLoader for this activity.
		final FilterListLoader loader = new FilterListLoader(activity);
		
		return loader;
	}

	@Override
	public void onLoadFinished(android.support.v4.content.Loader<List<FilterObject>> loader,
			List<FilterObject> filterObjects) {
		if (activity.filterAdapter != null) {
			activity.filterAdapter.setFilters(filterObjects);
			
			final Object itemObject = activity.filterSpinner.getSelectedItem();
			// With no selection, or a selection that is not a FilterObject, listLoaded and the
			// edit button are left unchanged.
			if (itemObject != null && (itemObject instanceof FilterObject)) {
				FilterObject filter = (FilterObject) itemObject;
				
				// A selected filter with count 0 sets listLoaded false, and a count of 5 sets it
				// true.
				activity.listLoaded = (filter.getCount() != 0);
				activity.updateEditButton();
			}
		}
	}

	@Override
	public void onLoaderReset(android.support.v4.content.Loader<List<FilterObject>> loader) {
		if (activity.filterAdapter != null) {
			activity.filterAdapter.clear();
		}
	}

}
