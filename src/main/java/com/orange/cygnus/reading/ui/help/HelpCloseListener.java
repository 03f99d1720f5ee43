/*
 * Dismisses its help when the help's close button is clicked.
 */
package com.orange.cygnus.reading.ui.help;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {
	
	final BaseHelp baseHelp;
	
	HelpCloseListener(BaseHelp help) {
		baseHelp = help;
	}
	
	@Override
	public void onClick(View v) {
		baseHelp.dismiss();
	}
}
