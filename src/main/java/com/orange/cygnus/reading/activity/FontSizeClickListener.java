/*
 * Toggles the font-size adjustment panel between VISIBLE and INVISIBLE and mirrors the result into
 * readingModeState's font adjustment mode. The work sits between feature-start and feature-finish
 * calls.
 */
package com.orange.cygnus.reading.activity;

import android.view.View;

class FontSizeClickListener implements View.OnClickListener {

	final ReadingModeHostActivity activity;
	
	FontSizeClickListener(ReadingModeHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onFeatureStarted("feature-change-font-size");
		
		if (activity.fontSizeAdjustment != null) {
			// Any state other than VISIBLE, including GONE, counts as hidden and opens the panel.
			if (activity.fontSizeAdjustment.getVisibility() == View.VISIBLE) {
				activity.fontSizeAdjustment.setVisibility(View.INVISIBLE);
				
				activity.readingModeState.setFontAdjustmentMode(false);
			} else {
				activity.fontSizeAdjustment.setVisibility(View.VISIBLE);
				
				activity.readingModeState.setFontAdjustmentMode(true);
			}
		}
		
		activity.onFeatureFinished("feature-change-font-size");
	}

}
