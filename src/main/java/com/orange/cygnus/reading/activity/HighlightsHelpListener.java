/*
 * Visibility listener for the highlights help. Showing clears highlightsDismissed. Hiding, only
 * while helpPending is set, posts showArticlesTask, detaches this listener and clears helpPending.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.ui.help.BaseHelp;
import com.orange.cygnus.reading.ui.help.HelpVisibilityListener;

class HighlightsHelpListener implements HelpVisibilityListener {

	final ReadingPagerActivity activity;
	
	HighlightsHelpListener(ReadingPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShown(BaseHelp help) {
		activity.highlightsDismissed = false;
	}

	@Override
	public void onHidden(BaseHelp help) {			
		if (activity.helpPending) {
			activity.helpHandler.post(activity.showArticlesTask);
			
			if (help != null) {
				help.removeListener(activity.highlightsListener);
			}
			
			activity.helpPending = false;
		}
	}
	
}
