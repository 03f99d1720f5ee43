/*
 * Handles a click on any of a SimpleAlertDialog's three buttons: it sends a copy of the Message
 * stored for the clicked button, if there is one, and then always sends the dialog-carrying
 * message to the dialog's handler.
 */
package com.orange.cygnus.reading.ui;

import android.os.Message;
import android.view.View;

class AlertButtonClickListener implements View.OnClickListener {

	final SimpleAlertDialog dialog;
	
	AlertButtonClickListener(SimpleAlertDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Message m = null;
		if ((v == dialog.positiveButton) && (dialog.positiveMessage != null)) {
			// Message.obtain copies the stored message, so the stored one can be sent again on a
			// later click.
			m = Message.obtain(dialog.positiveMessage);
		} else if ((v == dialog.negativeButton)
				&& (dialog.negativeMessage != null)) {
			m = Message.obtain(dialog.negativeMessage);
		} else if ((v == dialog.neutralButton)
				&& (dialog.neutralMessage != null)) {
			m = Message.obtain(dialog.neutralMessage);
		}
		if (m != null) {
			m.sendToTarget();
		}
		
		// Message 1 carries the dialog itself to its handler
		dialog.handler.obtainMessage(1, dialog)
				.sendToTarget();
	}

}
