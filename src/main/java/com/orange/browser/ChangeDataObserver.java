/*
 * Keeps BookmarkListAdapter.dataValid in step with its data source: true plus a change notice on
 * change, false plus an invalidation notice on invalidation.
 */
package com.orange.browser;

import android.database.DataSetObserver;

class ChangeDataObserver extends DataSetObserver
{
	final BookmarkListAdapter adapter;

	ChangeDataObserver(BookmarkListAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public void onChanged()
	{
		adapter.dataValid = true;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated()
	{
		adapter.dataValid = false;
		adapter.notifyDataSetInvalidated();
	}
}
