package com.orange.cygnus.reading.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	
	final ReadingModeHostActivity activity;
	
	ExitClickListener(ReadingModeHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onTitleChanged("feature-exit");
		
		// finish() only schedules teardown, so onUrlChanged still runs afterwards.
		activity.finish();
		
		activity.onUrlChanged("feature-exit");
	}

}
