package com.orange.cygnus.reading.activity;

import android.content.DialogInterface;
import android.view.View;

import com.orange.cygnus.reading.ResourceIds;
import com.orange.cygnus.reading.ui.fragment.AlertDialogFragment;

/**
 * Confirmation dialog for deleting several items. Both button handlers are empty here.
 */
public class ReadingListActivity$DeleteArticlesAlertDialogFragment extends AlertDialogFragment {

	@Override
	protected CharSequence getPositiveText() {
		return getString(ResourceIds.dialog_button_confirm);
	}

	@Override
	protected CharSequence getNegativeText() {
		return getString(ResourceIds.dialog_button_cancel);
	}

	@Override
	protected CharSequence getTitleText() {
		return getString(ResourceIds.dialog_alert_title_delete_items);
	}

	@Override
	protected CharSequence getMessageText() {
		return getString(ResourceIds.dialog_alert_message_delete_items);
	}

	@Override
	protected View getCustomView() {
		return null;
	}

	@Override
	protected void onPositiveClick(DialogInterface dialog, int which) {
	}

	@Override
	protected void onNegativeClick(DialogInterface dialog, int which) {
	}
	
}
