/*
 * Confirm-only alert whose title and message come from string resources, with the message filled
 * in from a float value. show checks a static flag shared by all instances. Callers use the static
 * isAlertShown and resetAlertShown to read or clear that flag.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.orange.cygnus.reading.ResourceIds;

public class ExtStorageLowAlertDialogFragment extends AlertDialogFragment {
	
	/**
	 * Static, so its value outlives any single dialog instance for the life of the process.
	 */
	private static boolean alertShown;
	
	public static boolean isAlertShown() {
		return alertShown;
	}
	
	public static void resetAlertShown() {
		alertShown = false;
	}
	
	private static void markAlertShown() {
		alertShown = true;
	}

	@Override
	protected CharSequence getPositiveText() {
		return getString(ResourceIds.dialog_button_confirm);
	}

	@Override
	protected CharSequence getNegativeText() {
		return getString(ResourceIds.dialog_button_cancel);
	}

	@Override
	protected CharSequence getTitleText() {
		return getString(ResourceIds.dialog_alert_title_ext_low);
	}

	@Override
	protected CharSequence getMessageText() {
		String text = getString(ResourceIds.dialog_alert_message_ext_low);
		if (text == null) {
			return null;
		}
		
		// String.format gets one float argument; an incompatible specifier such as %d would throw
		// IllegalFormatConversionException.
		return String.format(text, 3.0F);
	}

	@Override
	protected View getCustomView() {
		return null;
	}

	@Override
	protected boolean showNegativeButton() {
		return false;
	}
	
	@Override
	protected void onPositiveClick(DialogInterface dialog, int which) {
	}

	@Override
	protected void onNegativeClick(DialogInterface dialog, int which) {
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		com.dailystudio.log.Logger.debug("manager = %s, tag = %s", manager, tag);
		// the alert is shown only once until resetAlertShown() is called
		if (isAlertShown()) {
			return;
		}
		
		super.show(manager, tag);
		// Set only after super.show is reached, so a call that returns early leaves the flag
		// unchanged.
		markAlertShown();
	}
	
}
