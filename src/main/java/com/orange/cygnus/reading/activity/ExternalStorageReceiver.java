package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.utils.ExternalStorageUtils.ExternalStorageBroadcastReceiver;

class ExternalStorageReceiver extends ExternalStorageBroadcastReceiver {
	
	final ReadingPagerActivity activity;
	
	ExternalStorageReceiver(ReadingPagerActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public void onStorageStateChanged(boolean available, boolean writable) {
		// Changes while paused are ignored; onResume calls checkStorageReady itself, so none are missed.
		if (activity.mPaused) {
			return;
		}

		activity.checkStorageReady();
	}

}
