/*
 * Click listener for an AlertDialogFragment's negative button. It runs the fragment's
 * onNegativeClick first, then the fragment's DialogButtonListener if one is set.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
	final AlertDialogFragment fragment;

	NegativeClickListener(AlertDialogFragment frg) {
		fragment = frg;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.onNegativeClick(dialog, which);
		
		if (fragment.listener != null) {
			fragment.listener.onNegativeClick(dialog, which);
		}
	}
}
