/*
 * Click listener for an AlertDialogFragment's positive button. It runs the fragment's
 * onPositiveClick first, then the fragment's DialogButtonListener if one is set.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
	final AlertDialogFragment fragment;
	
	PositiveClickListener(AlertDialogFragment frg) {
		fragment = frg;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.onPositiveClick(dialog, which);
		
		if (fragment.listener != null) {
			fragment.listener.onPositiveClick(dialog, which);
		}
	}
}
