package com.orange.cygnus.reading.activity;

import android.content.Intent;
import android.view.View;

import com.orange.cygnus.reading.utils.ActivityStarter;

class ReadingModeOpenListener implements View.OnClickListener {

final ReadingModeHostActivity activity;

ReadingModeOpenListener(ReadingModeHostActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View v) {
	// The same marker string goes to both the title and the url callbacks.
	activity.onTitleChanged("feature-reading-list");
	
	Intent intent = new Intent("com.orange.cygnus.reading.ACTION_READING_LIST");
	
	ActivityStarter.startActivitySafely(activity.getApplicationContext(), intent);
	
	// finish() only requests the close, so onUrlChanged below still runs on this activity.
	activity.finish();
	
	activity.onUrlChanged("feature-reading-list");
}
}
