/*
 * Pages through reading items, one ReadingModeFragment per cursor row, built from the row's URL
 * and position. The cursor sits inside a SimpleCursorAdapter used here only for row access and
 * counting. After swapCursor, getItemPosition keeps a live fragment only if the row at its stored
 * position still has the same URL, so the pager rebuilds pages whose content moved or vanished.
 */
package com.orange.cygnus.reading.ui;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SimpleCursorAdapter;

import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.ui.fragment.ReadingModeFragment;

public class ReadingModePagerAdapter extends FragmentStatePagerAdapter {
	
	private Context context;
	private CursorAdapter cursorAdapter;
	
	public ReadingModePagerAdapter(Context context, FragmentManager fm,
			Cursor cursor) {
		super(fm);

		this.context = context;
		
		// Only getItem, getCount, getCursor and swapCursor of this adapter are used here.
		cursorAdapter = new SimpleCursorAdapter(context, -1,
				cursor, new String[0],
				new int[0], 0);
	}
	
	@Override
	public Fragment getItem(int position) {
		if (cursorAdapter == null 
				|| position < 0 || position >= getCount()) {
			return null;
		}
		
		// getItem moves the cursor to this position, so the row is read at once, before any other
		// call can move it.
		Cursor itemCursor = (Cursor) cursorAdapter.getItem(position);
		
		ReadingItemObject itemObject = new ReadingItemObject(context);
		itemObject.fromCursor(itemCursor);

		return ReadingModeFragment.newInstance(context, 
				itemObject.getUrl(), position);
	}

	@Override
	public int getCount() {
		return (cursorAdapter == null ? 0 : cursorAdapter.getCount());
	}

	@Override
	public int getItemPosition(Object object) {
		if (!(object instanceof ReadingModeFragment)) {
			return super.getItemPosition(object);
		}
		
		if (cursorAdapter == null) {
			return super.getItemPosition(object);
		}
		
		ReadingModeFragment fragment = (ReadingModeFragment) object;
		int pos = fragment.getPosition();
		String fragmentUrl = fragment.getUrl();
		String itemUrl = null;
		
		// Example: a fragment built for URL u at position 2 stays if row 2 still holds u; if a row
		// was inserted before it, row 2 now holds another URL and POSITION_NONE makes the pager
		// recreate that page.
		ReadingItemObject itemObject = getItemObject(pos); 
		if (itemObject == null) {
			return POSITION_NONE;
		}
		
		itemUrl = itemObject.getUrl();
		
		if (itemUrl != null && itemUrl.equals(fragmentUrl)) {
			return POSITION_UNCHANGED;
		}
		
		return POSITION_NONE;
	}

	/**
	 * The cursor that the adapter gives back is closed unless it is c itself, so the old cursor
	 * belongs to this adapter once replaced. notifyDataSetChanged makes the pager query getItemPosition again for
	 * every live fragment.
	 */
	public void swapCursor(Cursor c) {
		// Passing the current cursor returns early, so it is neither closed nor followed by a
		// refresh.
		if (cursorAdapter != null && c == cursorAdapter.getCursor()) {
            return;
        }
		
		Cursor oldCursor = cursorAdapter.swapCursor(c);
        if (oldCursor != null
        		&& oldCursor != c) {
            oldCursor.close();
        }
        
        this.notifyDataSetChanged();
	}
	
	public ReadingItemObject getItemObject(int position) {
		if (position < 0 || position >= getCount()) {
			return null;
		}
		
		Cursor cursor = (Cursor) cursorAdapter.getItem(position);
		if (cursor == null) {
			return null;
		}
		
		ReadingItemObject itemObject = new ReadingItemObject(context);
		itemObject.fromCursor(cursor);
		
		return itemObject;
	}
}
