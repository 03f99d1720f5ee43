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
	public void a(Activity activity) {
		super.a(activity);
		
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
    public void a(ListView l, View v, int position, long id) {
        super.a(l, v, position, id);
        
        if (listener == null)
            return;
        
        ListAdapter adapter = b();
        if (adapter == null)
            return;
        
        T item = (T)adapter.getItem(position);
        listener.onItemClicked(item);
    }
}
