/*
 * Stand-in for the outside logging helper (no registry serves it). Written from its callers:
 * debug(fmt, args) logs at debug level when debugging is on, warn(fmt, args) logs a warning always,
 * setDebugEnabled(boolean) turns debug output on or off.
 */
package com.dailystudio.log;

import android.util.Log;

public class Logger {

	private static final String TAG = "CygRead";

	private static volatile boolean debugEnabled = true;

	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}

	public static void debug(String format, Object... args) {
		if (debugEnabled) {
			Log.d(TAG, format(format, args));
		}
	}

	public static void warn(String format, Object... args) {
		Log.w(TAG, format(format, args));
	}

	private static String format(String format, Object... args) {
		return (args == null || args.length == 0) ? format : String.format(format, args);
	}
}
