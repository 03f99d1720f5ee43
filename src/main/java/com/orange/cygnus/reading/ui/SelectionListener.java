/*
 * Callback that SelectableCursorAdapter calls when a row's checked state is set or dropped.
 */
package com.orange.cygnus.reading.ui;

public interface SelectionListener {
	
	public void onSelectionChanged(SelectableCursorAdapter adapter, int position, long id, boolean selected);

}
