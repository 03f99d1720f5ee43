package com.orange.cygnus.reading.activity;

import android.view.View;

class DeleteArticlesClickListener implements View.OnClickListener {

	final ReadingListActivity activity;
	
	DeleteArticlesClickListener(ReadingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Outside edit mode the click is ignored. The confirm dialog gets deleteConfirmListener; a
		// show failure is logged and no dialog appears.
		if (activity.isEditing()) {
			final ReadingListActivity.DeleteArticlesAlertDialogFragment fragment = new ReadingListActivity.DeleteArticlesAlertDialogFragment();
			try {
				fragment.setListener(activity.deleteConfirmListener);
				fragment.show(activity.getSupportFragmentManager(), "alert-delete");
			} catch (IllegalStateException e) {
				com.dailystudio.log.Logger.warn("show dialog failure: %s", e.toString());
			}
		}
	}

}
