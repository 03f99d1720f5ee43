package com.orange.cygnus.reading.activity;

import android.view.View;

import com.orange.cygnus.reading.ui.ReadingSettings;

class DayNightModeClickListener implements View.OnClickListener {
	
	final ReadingModeHostActivity activity;
	
	DayNightModeClickListener(ReadingModeHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Toolbar actions bracket their work with onFeatureStarted and onFeatureFinished using one
		// feature code; null settings skip only the toggle.
		activity.onFeatureStarted("feature-day-night-mode");
				
		final ReadingSettings settings = activity.getSettings();
		if (settings != null) {
			settings.toggleNightMode();
		}
		
		activity.onFeatureFinished("feature-day-night-mode");
	}

}
