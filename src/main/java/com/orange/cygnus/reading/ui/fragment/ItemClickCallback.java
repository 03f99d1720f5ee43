/*
 * Implemented by the host of AbsListFragment to receive the clicked adapter item as T.
 */
package com.orange.cygnus.reading.ui.fragment;

public interface ItemClickCallback<T> {

	void onItemClicked(T item);
	
}
