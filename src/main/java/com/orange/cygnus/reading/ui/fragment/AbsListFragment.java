/*
 * Forwards list clicks to the host activity as typed items. onAttach casts the activity to
 * ItemClickCallback, and onListItemClick looks up the clicked position in the list adapter and
 * passes that adapter item to the callback.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.app.Activity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

@Deprecated
public class AbsListFragment<T> extends ListFragment {
	
	private ItemClickCallback<T> listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// the host activity has to receive the clicked items
		try {
            listener = (ItemClickCallback<T>)activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(String.format("%s must implement %s",
                    activity, ItemClickCallback.class.getSimpleName()));
        }
	}
	
	@Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        
        if (listener == null)
            return;
        
        ListAdapter adapter = getListAdapter();
        if (adapter == null)
            return;
        
        // The cast to T is unchecked at runtime because of erasure.
        T item = (T)adapter.getItem(position);
        listener.onItemClicked(item);
    }
}
