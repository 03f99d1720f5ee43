/*
 * Default listener for ActivityStarter: it ignores the intent and only logs a warning tagged with
 * ActivityStarter's simple name.
 */
package com.orange.cygnus.reading.utils;

import android.content.Intent;
import android.util.Log;

final class LoggingExceptionListener implements IntentExceptionListener {

	@Override
	public void onException(Intent intentWhoThrowException, Exception why) {
		Log.w(ActivityStarter.class.getSimpleName(), String.format("onException():%s", why));
	}
	
}
