/*
 * Takes shared text, reduces it to a URL and broadcasts an add-item request carrying that URL to
 * this app's own receivers. It closes at once without showing any layout: onCreate runs
 * handleIntent on the launching intent and then calls finish.
 */
package com.orange.cygnus.reading.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AddToReadingListActivity extends Activity {
	public void handleIntent(Intent intent) {
		com.dailystudio.log.Logger.debug("intent = %s", intent);

		if (intent == null) {
			return;
		}

		Context context = getApplicationContext();
		final String action = intent.getAction();

		// Any action other than ACTION_SEND is ignored, and so is a share whose text yields no
		// URL.
		if (Intent.ACTION_SEND.equals(action)) {
			final String text = 
					intent.getStringExtra(Intent.EXTRA_TEXT);
			String realUrl = extractUrl(text);

			com.dailystudio.log.Logger.debug("realUrl = %s", realUrl);
			if (realUrl != null) {
    			Intent saveIntent = new Intent("com.orange.cygnus.reading.ACTION_ADD_ITEM");
    			saveIntent.putExtra("com.orange.cygnus.reading.EXTRA_URL", realUrl);
    			// Limits delivery to receivers inside this app's package.
    			saveIntent.setPackage(context.getPackageName());
    			
    			context.sendBroadcast(saveIntent);
			}
		}
	}
	
	private String extractUrl(String text) {
		if (text == null) {
			return null;
		}
		
		String[] blocks = text.split(" ", 3);
		if (blocks == null
				|| blocks.length <= 1) {
			return text;
		}
		
		return blocks[0];
	}

	/**
	 * Called when the activity is starting
	 * 
	 * @param icicle
	 *            Instance data from a previous onSaveInstanceState()
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		handleIntent(getIntent());
		finish();
	}
}
