/*
 * Shows the highlights help at most once, marking it seen first, with no touch interceptor.
 */
package com.orange.cygnus.reading.activity;

import com.orange.cygnus.reading.ui.help.HelpManager;

class HighlightsHelpRunnable implements Runnable {

	final ReadingPagerActivity activity;
	
	HighlightsHelpRunnable(ReadingPagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (!HelpManager.hasSeenHelp(activity, 
				"help-reading-highlights")) {
			HelpManager.markHelpSeen(activity, 
					"help-reading-highlights");
			
			activity.highlightsHelp = HelpManager.showHelp(activity,
					"help-reading-highlights", 
					activity.highlightsListener,
					null);
			
			// True only when a help object came back but is not on screen; a null result leaves it
			// false.
			activity.highlightsDismissed = (activity.highlightsHelp != null && !activity.highlightsHelp.isShown()); 
		}		
	}

}
