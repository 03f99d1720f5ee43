package com.orange.cygnus.reading.activity;

import android.content.Intent;
import android.view.View;

import com.orange.cygnus.reading.utils.ActivityStarter;

class ReadingListOpenListener implements View.OnClickListener {

final ReadingModeHostActivity activity;

ReadingListOpenListener(ReadingModeHostActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View v) {
	// The same feature code goes to both feature callbacks.
	activity.onFeatureStarted("feature-reading-list");
	
	Intent intent = new Intent("com.orange.cygnus.reading.ACTION_READING_LIST");
	
	ActivityStarter.startActivitySafely(activity.getApplicationContext(), intent);
	
	// finish() only requests the close, so onFeatureFinished below still runs on this activity.
	activity.finish();
	
	activity.onFeatureFinished("feature-reading-list");
}
}
