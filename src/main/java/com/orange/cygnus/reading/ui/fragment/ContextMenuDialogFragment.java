/*
 * Shows the strings from getItems as a context menu inside an AlertDialogFragment. getCustomView
 * inflates the menu layout, fills its ListView with a ContextMenuAdapter and sends item clicks to
 * ContextMenuItemClickListener. Title and button texts are null, and the button hooks do nothing.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.orange.cygnus.reading.LayoutIds;
import com.orange.cygnus.reading.ViewIds;

public abstract class ContextMenuDialogFragment extends AlertDialogFragment {

	/**
	 * Package-private; it is set only once getCustomView finds the list view and stays null before
	 * that.
	 */
	ListAdapter adapter;
	
	@Override
	protected CharSequence getPositiveText() {
		return null;
	}

	@Override
	protected CharSequence getNegativeText() {
		return null;
	}

	@Override
	protected CharSequence getTitleText() {
		return null;
	}

	@Override
	protected View getCustomView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View v = inflater.inflate(LayoutIds.context_menu, null);
		if (v == null) {
			return null;
		}
		
		ListView lv = (ListView)v.findViewById(ViewIds.context_menu_lv);
		if (lv == null) {
			return v;
		}
		
		adapter = new ContextMenuAdapter(getActivity(), getItems());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new ContextMenuItemClickListener(this));
		
		return v;
	}
	
	protected abstract String[] getItems();
	
	protected abstract void onItemSelected(int which, String item);
	
	@Override
	protected void onPositiveClick(DialogInterface dialog, int which) {
	}

	@Override
	protected void onNegativeClick(DialogInterface dialog, int which) {
	}

}
