/*
 * Passes touches that reach a help overlay to ReadingPagerActivity's own dispatchTouchEvent and
 * returns the activity's answer as the consumed flag.
 */
package com.orange.cygnus.reading.activity;

import android.view.MotionEvent;

import com.orange.cygnus.reading.ui.help.BaseHelp;
import com.orange.cygnus.reading.ui.help.HelpTouchInterceptor;

class HelpTouchListener implements HelpTouchInterceptor {

	final ReadingPagerActivity activity;
	
	HelpTouchListener(ReadingPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onHelpTouch(BaseHelp help, MotionEvent event) {
		return activity.dispatchTouchEvent(event);
	}
	
}
