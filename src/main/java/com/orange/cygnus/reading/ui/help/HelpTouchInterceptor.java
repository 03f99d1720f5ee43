package com.orange.cygnus.reading.ui.help;

import android.view.MotionEvent;

/**
 * Set on a help through setOnHelpEventListener. It receives touches on the help content.
 */
public interface HelpTouchInterceptor {
	
	/**
	 * 
	 * @param e
	 * @return whether event is processed.
	 */
	public boolean onHelpTouch(BaseHelp help, MotionEvent e);

}
