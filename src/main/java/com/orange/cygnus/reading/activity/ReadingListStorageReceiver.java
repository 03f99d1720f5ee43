package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.utils.ExternalStorageUtils.ExternalStorageBroadcastReceiver;

class ReadingListStorageReceiver extends ExternalStorageBroadcastReceiver {

	final ReadingListActivity activity;
	
	ReadingListStorageReceiver(ReadingListActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public void onStorageStateChanged(boolean available, boolean writable) {
		// Storage counts as ready only when it is available and writable; the edit button and
		// low-storage check follow it.
		activity.extStorageReady = (available && writable);
						
		activity.updateEditButton();
		activity.checkLowStorage();
	}
	
}
