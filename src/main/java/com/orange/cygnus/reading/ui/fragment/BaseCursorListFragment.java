package com.orange.cygnus.reading.ui.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.a.d;
import android.support.v4.app.ListFragment;
import android.support.v4.app.x;
import android.support.v4.d.m;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public abstract class BaseCursorListFragment extends ListFragment 
                                             implements x<Cursor> {
	
	private m adapter;
	private CursorClickCallback cursorClickCallback;
	
	CursorLongClickCallback cursorLongClickCallback;
	
	private AdapterView.OnItemLongClickListener itemLongClickListener = 
			new CursorItemLongClickListener(this);
	
	protected abstract int getLoaderId();
    protected abstract m createAdapter();
	
    private void swapCursor(Cursor cursor) {
    	if (adapter != null) {
    		// close the replaced cursor unless it is the new one
    		Cursor oldCursor = adapter.b(cursor);
    		if (oldCursor != null) {
				if (oldCursor != cursor) {
					oldCursor.close();
				}
			}
        }
    }
    
	@Override
	public void a(Activity activity) {
		super.a(activity);
		
		try {
            cursorClickCallback = (CursorClickCallback)activity;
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
	public void a(d<Cursor> loader) {
		swapCursor(null);
	}

	@Override
	public void a(d<Cursor> loader, Cursor data) {
        swapCursor(data);
	}
	
	@Override
    public void a(ListView l, View v, int position, long id) {
        super.a(l, v, position, id);
        
        if (cursorClickCallback == null)
            return;
        
        ListAdapter adapter = b();
        if (adapter == null)
            return;
        
        Cursor item = (Cursor)adapter.getItem(position);
        cursorClickCallback.onCursorClicked(item);
    }
	
	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);

		ListView listView = a();
		if (listView != null) {
			listView.setOnItemLongClickListener(itemLongClickListener);
		}

		adapter = createAdapter();
		a(adapter);
		
		o().a(getLoaderId(), null, this);
	}
	
	@Override
	public void s() {
		super.s();
	}
}
