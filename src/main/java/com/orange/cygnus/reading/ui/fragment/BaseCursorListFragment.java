/*
 * Shows a loader-backed cursor in a list and reports clicks and long clicks to the host activity.
 * onActivityCreated sets the long-click listener, installs the adapter from createAdapter and
 * starts the loader under getLoaderId. onLoadFinished and onLoaderReset then swap each loaded
 * cursor into that adapter. The host must implement both CursorClickCallback and
 * CursorLongClickCallback, or onAttach throws.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public abstract class BaseCursorListFragment extends ListFragment 
                                             implements LoaderManager.LoaderCallbacks<Cursor> {
	
	private SimpleCursorAdapter adapter;
	private CursorClickCallback cursorClickCallback;
	
	/**
	 * Package-private so CursorItemLongClickListener can reach it.
	 */
	CursorLongClickCallback cursorLongClickCallback;
	
	private AdapterView.OnItemLongClickListener itemLongClickListener = 
			new CursorItemLongClickListener(this);
	
	protected abstract int getLoaderId();
    protected abstract SimpleCursorAdapter createAdapter();
	
    /**
     * Does nothing until onActivityCreated has created the adapter. The old cursor is not closed
     * when the same cursor is delivered again, because the adapter would then hold a closed
     * cursor.
     */
    private void swapCursor(Cursor cursor) {
    	if (adapter != null) {
    		// close the replaced cursor unless it is the new one
    		Cursor oldCursor = adapter.swapCursor(cursor);
    		if (oldCursor != null) {
				if (oldCursor != cursor) {
					oldCursor.close();
				}
			}
        }
    }
    
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
            cursorClickCallback = (CursorClickCallback)activity;
            // Both casts share one try, so missing either interface gives the same combined
            // message.
            cursorLongClickCallback = (CursorLongClickCallback)activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(String.format(
            		"%s must implement %s and implement %s",
                    activity, 
                    CursorClickCallback.class.getSimpleName(),
                    CursorLongClickCallback.class.getSimpleName()));
        }
	}
	
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		swapCursor(null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        swapCursor(data);
	}
	
	@Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        
        if (cursorClickCallback == null)
            return;
        
        ListAdapter adapter = getListAdapter();
        if (adapter == null)
            return;
        
        // The cursor adapter's getItem moves its cursor to the clicked position, so the callback
        // sees that row.
        Cursor item = (Cursor)adapter.getItem(position);
        cursorClickCallback.onCursorClicked(item);
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ListView listView = getListView();
		if (listView != null) {
			listView.setOnItemLongClickListener(itemLongClickListener);
		}

		// The adapter must exist before initLoader, because a loader that already has data can
		// report to onLoadFinished at once, and swapCursor ignores data while the adapter is null.
		adapter = createAdapter();
		setListAdapter(adapter);
		
		getLoaderManager().initLoader(getLoaderId(), null, this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
}
