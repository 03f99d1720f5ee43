/*
 * Handles the exit button of the reading-mode host: it finishes the activity between
 * onFeatureStarted and onFeatureFinished, both given the code feature-exit.
 */
package com.orange.cygnus.reading.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	
	final ReadingModeHostActivity activity;
	
	ExitClickListener(ReadingModeHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onFeatureStarted("feature-exit");
		
		// finish() only schedules teardown, so onFeatureFinished still runs afterwards.
		activity.finish();
		
		activity.onFeatureFinished("feature-exit");
	}

}
