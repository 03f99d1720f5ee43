/*
 * Starts an activity from any context with the new-task flag added. A missing activity or a
 * security failure is passed to a listener instead of being thrown. The two-argument form uses a
 * listener that logs a warning.
 */
package com.orange.cygnus.reading.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class ActivityStarter {

	private static IntentExceptionListener defaultListener = new LoggingExceptionListener();
	
	public static void startActivitySafely(Context context, Intent intent) {
		startActivitySafely(context, intent, defaultListener);
	}
	
	public static void startActivitySafely(Context context, Intent intent, IntentExceptionListener listener) {
		// A null context or intent is ignored without notice, and a null listener drops the caught
		// exception.
		if (context == null || intent == null) {
			return;
		}
		
		// Changes the caller's own intent object; the flag lets a non-activity context start the
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			if (listener != null) {
				listener.onException(intent, anfe);
			}
		} catch (SecurityException se) {
			if (listener != null) {
				listener.onException(intent, se);
			}
		}
	}
}
