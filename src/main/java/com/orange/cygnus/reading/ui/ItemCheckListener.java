/*
 * Passes a checkbox's new checked state to ReadingItemCursorAdapter.setItemChecked, using the
 * Integer row position the adapter stored as the checkbox tag. A missing or non-Integer tag is
 * ignored.
 */
package com.orange.cygnus.reading.ui;

import android.widget.CompoundButton;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ReadingItemCursorAdapter adapter;
	
	ItemCheckListener(ReadingItemCursorAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Object tag = buttonView.getTag(); 
		if (!(tag instanceof Integer)) {
			return;
		}
		
		int position = (Integer)tag;
		
		adapter.setItemChecked(position, isChecked);
	}

}
