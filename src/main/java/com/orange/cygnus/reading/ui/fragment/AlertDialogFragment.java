/*
 * Base for alert dialogs whose text and content subclasses supply through abstract hooks.
 * onCreateDialog builds a SimpleAlertDialog from those hooks. It adds a positive or negative
 * button only when showPositiveButton or showNegativeButton allows it. Each button's listener
 * first runs the subclass's onPositiveClick or onNegativeClick, then the optional
 * DialogButtonListener set through setListener.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.orange.cygnus.reading.ui.SimpleAlertDialog;

public abstract class AlertDialogFragment extends DialogFragment {
	
	/**
	 * Package-private so PositiveClickListener and NegativeClickListener can read it; when null,
	 * only the subclass hooks run.
	 */
	DialogButtonListener listener;

	protected abstract CharSequence getPositiveText();
	
	protected abstract CharSequence getNegativeText();
	
	protected abstract CharSequence getTitleText();
	
	protected abstract CharSequence getMessageText();
	
	protected abstract View getCustomView();
	
	/**
	 * Both buttons are shown by default; a subclass overrides one of these to hide that button.
	 */
	protected boolean showPositiveButton() {
		return true;
	}
	
	protected boolean showNegativeButton() {
		return true;
	}
	
	protected abstract void onPositiveClick(DialogInterface dialog, int which);
	
	protected abstract void onNegativeClick(DialogInterface dialog, int which);
	
	public void setListener(DialogButtonListener listener) {
		this.listener = listener;
	}
	
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	FragmentActivity host = getActivity();
    	
        final SimpleAlertDialog dialog = new SimpleAlertDialog(host);
        dialog.setTitle(getTitleText());
        
        // a custom view replaces the plain message
        View customView = getCustomView();
        // A non-null custom view wins, and getMessageText is then never called.
        if (customView != null) {
        	dialog.setCustomView(customView);
        } else {
        	dialog.setMessage(getMessageText());
        }
        
        if (showPositiveButton()) {
        	dialog.setButton(DialogInterface.BUTTON_POSITIVE, getPositiveText(), 
        			new PositiveClickListener(this));
        }
        
        if (showNegativeButton()) {
        	dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getNegativeText(),
        			new NegativeClickListener(this));
        }
        
        return dialog;
    }
}
