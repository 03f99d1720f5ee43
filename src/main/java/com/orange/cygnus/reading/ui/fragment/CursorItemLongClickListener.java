/*
 * Long-click handler for BaseCursorListFragment that reads the fragment's long-click callback and
 * list adapter, then passes the pressed row's cursor to that callback.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

class CursorItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final BaseCursorListFragment fragment;
	
	CursorItemLongClickListener(BaseCursorListFragment frg) {
		fragment = frg;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
        if (fragment.cursorLongClickCallback == null) {
            // Returning false reports the long click as not consumed; the true at the end reports
            // it handled.
            return false;
        }
        
        ListAdapter adapter = fragment.getListAdapter();
        if (adapter == null) {
            return false;
        }
        
        Cursor item = (Cursor)adapter.getItem(position);
        fragment.cursorLongClickCallback.onCursorLongClicked(item);
		
		return true;
	}
}
