/*
 * Lists reading items loaded by LatestItemCursorLoader for the current filterState and supports a
 * multi-select mode. setFilterState restarts the loader, so onCreateLoader builds a new one with
 * the new state. startSelection and stopSelection toggle multi-select on the adapter.
 * getSelectedUrls reads the url column of each checked row. Selection methods act only when the
 * list adapter is a ReadingItemCursorAdapter; otherwise they return 0 or null, or do nothing.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.ui.ReadingItemCursorAdapter;
import com.orange.cygnus.reading.ui.ReadingItemListAdapter;
import com.orange.cygnus.reading.ui.SelectionListener;
import com.orange.cygnus.reading.ui.loader.LatestItemCursorLoader;

import java.util.ArrayList;
import java.util.List;

public class ReadingListFragment extends BaseCursorListFragment {
	
	// 3: all items, 1: unread items, 2: read items
	private int filterState = 3; 
	/**
	 * Set by startSelection and stopSelection even when the adapter is not a
	 * ReadingItemCursorAdapter.
	 */
	private boolean selecting = false;
	
	private TextView emptyView;
	
	/**
	 * Called from onCreateView; the list gets an empty view only if the layout holds both the
	 * empty TextView and the standard list id.
	 */
	private void initEmptyView(View v) {
		emptyView = (TextView)v.findViewById(ViewIds.rlist_empty);
		if (emptyView == null) {
			return;
		}
		
		ListView lv = (ListView)v.findViewById(android.R.id.list);
		if (lv == null) {
			return;
		}
		
		lv.setEmptyView(emptyView);
	}

	@Override
	protected int getLoaderId() {
		// The same id goes to initLoader in the base class and to restartLoader in setFilterState,
		// so both refer to one loader.
		return 4096;
	}

	@Override
	protected SimpleCursorAdapter createAdapter() {
		return new ReadingItemListAdapter(getActivity());
	}
	
	public int getSelectedCount() {
		ListAdapter listAdapter = getListAdapter();
		
		if (!(listAdapter instanceof ReadingItemCursorAdapter)) {
			return 0;
		}
		
		return ((ReadingItemCursorAdapter) listAdapter).getSelectedCount();
	}

	public String[] getSelectedUrls() {
		ListAdapter listAdapter = getListAdapter();
		if (!(listAdapter instanceof ReadingItemCursorAdapter)) {
			return null;
		}
		
		ReadingItemCursorAdapter ricAdapter = (ReadingItemCursorAdapter)listAdapter;
		// Holds positions that have a recorded check state; entries with value false are skipped
		// below.
		SparseBooleanArray posArray = ricAdapter.getCheckedItemPositions();
		if (posArray == null) {
			return null;
		}
		
		int N = posArray.size();
		com.dailystudio.log.Logger.debug("N = %d", N);
		// An empty selection gives null rather than an empty array, so callers must handle null.
		if (N <= 0) {
			return null;
		}
		
		
		List<String> urls = new ArrayList<String>();
		for (int i = 0; i < N; i++) {
			int position = posArray.keyAt(i);
			boolean checked = posArray.valueAt(i);
			if (!checked) {
				continue;
			}
			
			Object item = ricAdapter.getItem(position);
			if (!(item instanceof Cursor)) {
				continue;
			}
			
			Cursor oc = (Cursor)item;
			// Stays -1 when the lookup throws, and the check below then skips that row.
			int columnIndex = -1;
			try {
				columnIndex = oc.getColumnIndexOrThrow(ReadingItemObject.urlField.getName());
			} catch (IllegalArgumentException e) {
				com.dailystudio.log.Logger.debug("no such column: %s", e.toString());
			}
			
			if (columnIndex < 0) {
				continue;
			}
			
			String url = oc.getString(columnIndex);
			// Null or empty urls are dropped, so the result can be shorter than the number of
			// checked rows, or even empty.
			if (url == null || url.length() <= 0) {
				continue;
			}
			
			urls.add(url);
		}
		
		com.dailystudio.log.Logger.debug("urls = %s", urls);
		
		return urls.toArray(new String[0]);
	}
	
	public void startSelection() {
		ListAdapter listAdapter = getListAdapter();
		
		// Clearing before enabling starts each selection session with nothing checked.
		if (listAdapter instanceof ReadingItemCursorAdapter) {
			((ReadingItemCursorAdapter)listAdapter).clearSelection();
			((ReadingItemCursorAdapter)listAdapter).setMultiSelectEnabled(true);
		}
		
		selecting = true;
	}
	
	public void stopSelection() {
		ListAdapter listAdapter = getListAdapter();
		
		if (listAdapter instanceof ReadingItemCursorAdapter) {
			((ReadingItemCursorAdapter)listAdapter).setMultiSelectEnabled(false);
		}
		
		selecting = false;
	}
	
	public boolean isSelecting() {
		return selecting;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
		// The field is read when the loader is created, so a restart after setFilterState picks up
		// the new value.
		int state = filterState;
		
		com.dailystudio.log.Logger.debug("state = %d [ALL: %d, UNREAD: %d, READ: %d", state, 
				3,
				1,
				2);
		
		LatestItemCursorLoader loader = new LatestItemCursorLoader(getActivity(), state); 
		
		return loader;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.fragment_reading_list_view, null);
		
		initEmptyView(v);
		
		return v;
	}
	
	public void setItemListener(SelectionListener listener) {
		// Has an effect only after onActivityCreated has installed the adapter; before that,
		// getListAdapter is null and nothing happens.
		ListAdapter listAdapter = getListAdapter();
		if (listAdapter instanceof ReadingItemCursorAdapter) {
			((ReadingItemCursorAdapter)listAdapter).setSelectionListener(listener);
		}
	}
	
	public void setFilterState(int state) {
		this.filterState = state;
		
		// restartLoader makes the LoaderManager call onCreateLoader again under the same id, so
		// the new state takes effect.
		getLoaderManager().restartLoader(getLoaderId(), null, this);
	}
	
}
