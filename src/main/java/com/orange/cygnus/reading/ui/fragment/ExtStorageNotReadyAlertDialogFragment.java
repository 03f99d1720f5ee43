/*
 * Confirm-only alert whose title and message are string resources. showNegativeButton returns
 * false, so no cancel button is added. Both click hooks are empty, so any reaction to confirm must
 * come from a DialogButtonListener set through setListener.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.orange.cygnus.reading.ResourceIds;

public class ExtStorageNotReadyAlertDialogFragment extends AlertDialogFragment {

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
		return getString(ResourceIds.dialog_alert_title_ext_not_ready);
	}

	@Override
	protected CharSequence getMessageText() {
		return getString(ResourceIds.dialog_alert_message_ext_not_ready);
	}

	@Override
	protected View getCustomView() {
		return null;
	}

	@Override
	protected boolean showNegativeButton() {
		return false;
	}
	
	@Override
	protected void onPositiveClick(DialogInterface dialog, int which) {
	}

	@Override
	protected void onNegativeClick(DialogInterface dialog, int which) {
	}

}
