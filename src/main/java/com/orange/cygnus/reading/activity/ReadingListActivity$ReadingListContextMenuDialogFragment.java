package com.orange.cygnus.reading.activity;

import android.content.res.Resources;

import com.orange.cygnus.reading.ArrayRes;
import com.orange.cygnus.reading.ui.fragment.ContextMenuDialogFragment;

/**
 * Long-press menu for one article; entries come from context_menu_reading_list.
 */
public class ReadingListActivity$ReadingListContextMenuDialogFragment 
						extends ContextMenuDialogFragment {
	
	private String articleUrl = null;

	@Override
	protected CharSequence getMessageText() {
		return null;
	}

	@Override
	protected String[] getItems() {
		Resources res = getResources();
		if (res == null) {
			return null;
		}
		
		return res.getStringArray(ArrayRes.context_menu_reading_list);
	}

	@Override
	protected void onItemSelected(int which, String item) {
		com.dailystudio.c.a_2.a("position = %d, item = %s", which, item);
		
		// Position 0 opens the delete confirmation under "alert-delete", which onCreate dismisses
		// on recreation. Other positions are ignored.
		switch (which) {
		case 0:
			if (articleUrl != null) {
				ReadingListActivity$DeleteSingleArticleAlertDialogFragment alertFragment = 
						new ReadingListActivity$DeleteSingleArticleAlertDialogFragment();
				try {
					alertFragment.setArticleUrl(articleUrl);
					alertFragment.show(
							getActivity().getSupportFragmentManager(), "alert-delete");
				} catch (IllegalStateException e) {
					com.dailystudio.c.a_2.b("show dialog failure: %s", e.toString());
				}
			}
			break;
		}
		
	}
	
	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}

}
