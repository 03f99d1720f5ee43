/*
 * Shows the articles help only when the highlights help has been seen and highlightsDismissed is
 * false. Otherwise it sets helpPending, so the activity's highlights listener reposts this task
 * when that help hides.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.ui.help.HelpManager;

class ArticlesHelpRunnable implements Runnable {

	final ReadingPagerActivity activity;
	
	ArticlesHelpRunnable(ReadingPagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final boolean hasSeenHighlightsHelp = HelpManager.hasSeenHelp(activity,
				"help-reading-highlights");
		if (hasSeenHighlightsHelp && !activity.highlightsDismissed) {
			if (!HelpManager.hasSeenHelp(activity, 
					"help-reading-articles")) {
				// Marked seen before showing, so a later run skips it.
				HelpManager.markHelpSeen(activity, 
						"help-reading-articles");
				
				activity.articlesHelp = HelpManager.showHelp(activity, 
						"help-reading-articles", 
						activity.articlesListener,
						activity.touchDispatcher);
			}
		} else {
			activity.helpPending = true;
		}
	}

}
