/*
 * Implemented by the host of BaseCursorListFragment to receive the clicked row's cursor.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.database.Cursor;

public interface CursorClickCallback {

	void onCursorClicked(Cursor cursor);
	
}
