/*
 * Forwards touches on a help's content container to that help's touch interceptor and returns its
 * answer. With no interceptor set, the touch is left unhandled.
 */
package com.orange.cygnus.reading.ui.help;

import android.view.MotionEvent;
import android.view.View;

import com.dailystudio.log.Logger;

class HelpTouchListener implements View.OnTouchListener {

	final BaseHelp baseHelp;
	
	HelpTouchListener(BaseHelp help) {
		baseHelp = help;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {		
		Logger.debug("v = %s, event = %s", v, event);
		
		// touchListener is set when the help is built, so in practice only the interceptor check
		// decides the result.
		return ((baseHelp.touchListener != null) 
    		&& (baseHelp.helpEventListener != null)) ?
    					baseHelp.helpEventListener.onHelpTouch(baseHelp, event) 
    					: false;
	}

}
