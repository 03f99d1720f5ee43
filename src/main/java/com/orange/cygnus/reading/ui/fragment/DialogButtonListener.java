/*
 * Optional outside listener for AlertDialogFragment buttons, called after the subclass's own click
 * hook.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.DialogInterface;

public interface DialogButtonListener {
	
	void onPositiveClick(DialogInterface dialog, int which);
	
	void onNegativeClick(DialogInterface dialog, int which);

}
