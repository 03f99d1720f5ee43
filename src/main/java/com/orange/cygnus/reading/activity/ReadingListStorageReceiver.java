package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.utils.ExternalStorageUtils.ExternalStorageBroadcastReceiver;

class ReadingListStorageReceiver extends ExternalStorageBroadcastReceiver {

	final ReadingListActivity activity;
	
	ReadingListStorageReceiver(ReadingListActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public void onStorageStateChanged(boolean extWritable, boolean extReadable) {
		// Storage counts as ready only when both writable and readable; the edit button and
		// low-storage check follow it.
		activity.extStorageReady = (extWritable && extReadable);
						
		activity.updateEditButton();
		activity.checkLowStorage();
	}
	
}
