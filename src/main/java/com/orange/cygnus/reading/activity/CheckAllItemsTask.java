/*
 * Checks or unchecks every row of a ReadingItemListAdapter as a background task. doInBackground
 * publishes one ItemUpdate per position, and onProgressUpdate hands each one to publishItem, which
 * sets that row's checked state and refreshes the adapter. The listener's onStart and onFinish
 * bracket all of these updates.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.ui.ReadingItemListAdapter;

class CheckAllItemsTask extends com.dailystudio.task.BackgroundTask<Void, ItemUpdate, Integer> {

private ReadingItemListAdapter adapter;

private LoadItemsListener listener;

private boolean selected;

public CheckAllItemsTask(ReadingItemListAdapter adapter, boolean selected, LoadItemsListener listener) {
	super();
	
	this.adapter = adapter;
	this.selected = selected;
	this.listener = listener;
}

@Override
protected Integer doInBackground(Void... params) {
	// A null adapter gives a count of 0 and publishes no updates, but onPostExecute still calls
	// onFinish.
	if (adapter == null) {
		return 0;
	}
	
	int count = adapter.getCount();

	int weight = 0;
	
	for (int i = 0; i < count; i++) {
		weight++;
		boolean flush = (weight == 5 || i == count - 1);
		
		ItemUpdate item = new ItemUpdate();
		item.position = i;
		item.selected = selected;
		item.flush = flush;
		
		publishProgress(item);
	}
	
	return count;
}

@Override
protected void onPostExecute(Integer sumCount) {
	super.onPostExecute(sumCount);
	
	if (listener != null) {
		listener.onFinish();
	}
}

protected void publishItem(ItemUpdate... items) {
	super.onProgressUpdate(items);
	
	if (items == null || items == null) {
		return;
	}

	// Each publishProgress call passes a single ItemUpdate, so only items[0] is read.
	ItemUpdate item = items[0];
	if (item == null || adapter == null) {
		return;
	}
		
	adapter.setItemChecked(item.position, item.selected);
	
	adapter.notifyDataSetChanged();
}

@Override
protected void onPreExecute() {
	super.onPreExecute();

	if (listener != null) {
		listener.onStart();
	}
}

@Override
protected void onProgressUpdate(ItemUpdate... values) {
    publishItem(values);
}
}
