/*
 * Either button of the low-storage dialog drops the activity's dialog reference and clears
 * lowStorageAlertShown, so both outcomes leave the activity with no dialog recorded as shown.
 */
package com.orange.cygnus.reading.activity;

import android.content.DialogInterface;

import com.orange.cygnus.reading.ui.fragment.DialogButtonListener;

class LowStorageDialogListener implements DialogButtonListener {

final ReadingListActivity activity;

LowStorageDialogListener(ReadingListActivity activity) {
	this.activity = activity;
}

@Override
public void onPositiveClick(DialogInterface dialog, int which) {
	activity.lowStorageDialog = null;
	activity.lowStorageAlertShown = false;
}

@Override
public void onNegativeClick(DialogInterface dialog, int which) {
	activity.lowStorageDialog = null;
	activity.lowStorageAlertShown = false;
}

}
