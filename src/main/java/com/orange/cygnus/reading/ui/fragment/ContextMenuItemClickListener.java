/*
 * Turns a tap on a context menu row into a call to the dialog fragment's onItemSelected with that
 * row's position and string, then closes the dialog.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class ContextMenuItemClickListener implements AdapterView.OnItemClickListener {

	final ContextMenuDialogFragment dialogFragment;
	
	ContextMenuItemClickListener(ContextMenuDialogFragment fragment) {
		dialogFragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialogFragment.adapter != null) {
			Object o = dialogFragment.adapter.getItem(position);
			if (o instanceof String) {
				dialogFragment.onItemSelected(position, (String)o);
			}
		}
		
		// This runs even when there is no adapter or the row holds no string, so every tap closes
		// the dialog.
		dialogFragment.dismiss();
	}

}
