/*
 * Implemented by the host of BaseCursorListFragment to receive the long-clicked row's cursor.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.database.Cursor;

public interface CursorLongClickCallback {
	
	void onCursorLongClicked(Cursor cursor);

}
