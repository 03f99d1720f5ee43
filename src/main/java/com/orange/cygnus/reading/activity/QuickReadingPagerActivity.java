package com.orange.cygnus.reading.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.orange.cygnus.reading.CygReadCommandReceiver;
import com.orange.cygnus.reading.ui.loader.ItemCursorLoader;

public class QuickReadingPagerActivity extends
		BaseReadingPagerActivity {

	/**
	 * The returned value is the loader id passed to initLoader and restartLoader; onCreateLoader
	 * here ignores it.
	 */
	@Override
	protected int getLoaderId() {
		return 20480;
	}

	/**
	 * Sends an explicit broadcast to CygReadCommandReceiver only, asking it to clear the quick
	 * items. onDestroy sends it before calling super.
	 */
	private void clearQuickItems() {
		Intent intent = new Intent("com.orange.cygnus.reading.ACTION_CLEAR_QUICK_ITEMS");
		intent.setClass(this, CygReadCommandReceiver.class);
		
		sendBroadcast(intent);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// This is never a SearchItemCursorLoader, so onLoadFinished never moves the pager.
		return new ItemCursorLoader(this);
	}
	
	@Override
	protected void onDestroy() {
		clearQuickItems();
		
		super.onDestroy();
	}

}
