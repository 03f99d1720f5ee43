package com.orange.cygnus.reading.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * Runs SimpleAlertDialog's click messages: a button's message (what is the button, obj its
 * listener) calls the listener; message 1 (obj the dialog) closes the dialog.
 */
class AlertDialogHandler extends Handler {

	private final SimpleAlertDialog dialog;

	AlertDialogHandler(SimpleAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case DialogInterface.BUTTON_POSITIVE:
		case DialogInterface.BUTTON_NEGATIVE:
		case DialogInterface.BUTTON_NEUTRAL:
			((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
			break;
		case 1:
			((DialogInterface) msg.obj).dismiss();
			break;
		}
	}

}
