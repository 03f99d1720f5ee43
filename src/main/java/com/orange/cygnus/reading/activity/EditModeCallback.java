/*
 * Callback for the select-all job of a ReadingListActivity. onStart sets updatingSelection and
 * disables the delete and mark-read buttons. onFinish clears the flag and lets updateDeleteButtons
 * set the buttons again.
 */
package com.orange.cygnus.reading.activity;

class EditModeCallback implements LoadItemsListener {

	final ReadingListSelectAllListener listener;
	
	EditModeCallback(ReadingListSelectAllListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart() {
		listener.activity.updatingSelection = true;
		if (listener.activity.deleteButton != null) {
			listener.activity.deleteButton.setEnabled(false);
		}
		if (listener.activity.markReadButton != null) {
			listener.activity.markReadButton.setEnabled(false);
		}
	}

	@Override
	public void onFinish() {
		listener.activity.updatingSelection = false;
		listener.activity.updateDeleteButtons();
	}
	
}
