/*
 * Follows sync progress for a ReadingListActivity. A remote items sync starts and stops the sync
 * animation. Completion of a remote or local items sync restarts the list loader.
 */
package com.orange.cygnus.reading.activity;

import android.os.Bundle;

import com.orange.cygnus.reading.sync.SyncNotifier.SyncUpdateReceiver;
import com.orange.cygnus.reading.sync.SyncType;

class ReadingListSyncReceiver extends SyncUpdateReceiver {

	final ReadingListActivity activity;
	
	ReadingListSyncReceiver(ReadingListActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	protected void onSyncStarted(SyncType syncType, Bundle data) {
		if (syncType == SyncType.SYNC_TYPE_REMOTE_ITEMS) {
			activity.startSyncAnimation();
		}
	}

	@Override
	protected void onSyncCompleted(SyncType syncType, Bundle data) {
		if (syncType == SyncType.SYNC_TYPE_REMOTE_ITEMS
				|| syncType == SyncType.SYNC_TYPE_LOCAL_ITEMS) {
			if (syncType == SyncType.SYNC_TYPE_REMOTE_ITEMS) {
				activity.stopSyncAnimation();
			}
			
			// Restarting loader 8192 with loaderCallbacks drops the old result, so the list
			// reloads with the synced data.
			activity.getSupportLoaderManager().restartLoader(
					8192,
					null,
					activity.loaderCallbacks);
		} 
	}

}
