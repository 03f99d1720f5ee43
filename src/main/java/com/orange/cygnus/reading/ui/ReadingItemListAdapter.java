/*
 * Reading list adapter that adds nothing to ReadingItemCursorAdapter.
 */
package com.orange.cygnus.reading.ui;

import android.content.Context;

public class ReadingItemListAdapter extends ReadingItemCursorAdapter {

	public ReadingItemListAdapter(Context context) {
		super(context);
	}

}
