package com.orange.cygnus.reading.activity;

import android.content.DialogInterface;
import android.view.View;

import com.orange.cygnus.reading.ResourceIds;
import com.orange.cygnus.reading.ui.fragment.AlertDialogFragment;

/**
 * Confirms deleting one article identified by URL. setArticleUrl must be called before the dialog
 * is shown.
 */
public class ReadingListActivity$DeleteSingleArticleAlertDialogFragment extends AlertDialogFragment {
	
	private String articleUrl = null;
	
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
		return getString(ResourceIds.dialog_alert_title_delete_item);
	}

	@Override
	protected CharSequence getMessageText() {
		return getString(ResourceIds.dialog_alert_message_delete_item);
	}

	@Override
	protected View getCustomView() {
		return null;
	}

	/**
	 * Deletes through DeleteUrlTask with a one-element array. Without a URL, confirming does
	 * nothing.
	 */
	@Override
	protected void onPositiveClick(DialogInterface dialog, int which) {
		if (articleUrl != null) {
			DeleteUrlTask task = 
					new DeleteUrlTask(getActivity());
			task.deleteUrl(new String[] { articleUrl });
		}
	}

	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}
	
	@Override
	protected void onNegativeClick(DialogInterface dialog, int which) {
	}
	
}
