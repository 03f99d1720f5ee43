/*
 * Storage-not-ready alert for ReadingPagerActivity. Its positive button runs the base handling,
 * clears mAlertShown so checkStorageReady may alert again, and finishes the activity.
 */
package com.orange.cygnus.reading.activity;

import android.content.DialogInterface;

import com.orange.cygnus.reading.ui.fragment.ExtStorageNotReadyAlertDialogFragment;

class ExtStorageNotReadyDialog extends ExtStorageNotReadyAlertDialogFragment {

	final ReadingPagerActivity activity;
	
	ExtStorageNotReadyDialog(ReadingPagerActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	protected void onPositiveClick(DialogInterface dialog, int which) {
		super.onPositiveClick(dialog, which);
		
		activity.mAlertShown = false;

		activity.finish();
	}

}
