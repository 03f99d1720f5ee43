/*
 * Shows the given strings as context menu rows, each inflated from the context menu item layout
 * with the string placed in its label view.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ViewIds;

public class ContextMenuAdapter extends ArrayAdapter<String> {
	
	public ContextMenuAdapter(Context context, String[] items) {
		super(context, LayoutIds.context_menu_dialog_item,
				ViewIds.add_dialog_item_label, items);
	}

}
