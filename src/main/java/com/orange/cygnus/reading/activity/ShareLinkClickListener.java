/*
 * Shares the host's current URL as plain text through the system chooser, titled from
 * title_share_url, between feature-start and feature-finish calls.
 */
package com.orange.cygnus.reading.activity;

import android.content.Intent;
import android.view.View;

import com.orange.cygnus.reading.ResourceIds;
import com.orange.cygnus.reading.utils.ActivityStarter;

class ShareLinkClickListener implements View.OnClickListener {

	final ReadingModeHostActivity activity;

	ShareLinkClickListener(ReadingModeHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onFeatureStarted("feature-share-link");

		final String url = activity.getCurrentUrl();
		
		com.dailystudio.log.Logger.debug("SHARE url: %s", url);

		// With a null URL nothing is shared and onFeatureFinished is not called.
		if (url != null) {
			Intent intent = new Intent(
					android.content.Intent.ACTION_SEND);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
			// The text/plain type limits the chooser to apps that accept plain text.
			intent.setType("text/plain");

			String shareTitle = activity.getString(ResourceIds.title_share_url);
			// createChooser shows the picker every time instead of using a default app.
			Intent shareIntent = Intent.createChooser(intent, shareTitle);

			ActivityStarter.startActivitySafely(activity.getApplicationContext(),
					shareIntent);

			activity.onFeatureFinished("feature-share-link");
		}
	}

}
