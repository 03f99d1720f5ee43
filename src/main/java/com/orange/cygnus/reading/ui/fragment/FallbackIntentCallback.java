/*
 * When starting an activity for an intent throws, opens the stored url with a plain view intent
 * that has no package set, so any installed app that handles it can respond.
 */
package com.orange.cygnus.reading.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.orange.cygnus.reading.utils.ActivityStarter;
import com.orange.cygnus.reading.utils.IntentExceptionListener;

class FallbackIntentCallback implements IntentExceptionListener {

	private String url;
	private Context appContext;
	
	FallbackIntentCallback(Context context, String url) {
		appContext = context;
		this.url = url;
	}
	
	@Override
	public void onException(Intent intent, Exception exception) {
		// The failed intent and its exception are not used; only the url given at construction
		// decides what opens.
		Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
		fallbackIntent.setData(Uri.parse(url));
		
		ActivityStarter.startActivitySafely(appContext, fallbackIntent);
	}

}
