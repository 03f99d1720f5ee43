/*
 * Reacts to the articles help overlay of a ReadingPagerActivity. Showing needs no work. Hiding
 * detaches the help's event listener and the activity's articlesListener from that help object.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.ui.help.BaseHelp;
import com.orange.cygnus.reading.ui.help.HelpVisibilityListener;

class ArticlesHelpListener implements HelpVisibilityListener {

	final ReadingPagerActivity activity;
	
	ArticlesHelpListener(ReadingPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShown(BaseHelp help) {
		// do nothing
	}

	@Override
	public void onHidden(BaseHelp help) {
		if (help != null) {
			help.setOnHelpEventListener(null);
			help.removeListener(activity.articlesListener);
		}
	}
	
}
