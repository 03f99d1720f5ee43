/*
 * Stand-in for the outside logging helper that the app calls as com.dailystudio.c.a_2 (no registry
 * serves it). Written from its callers: a(fmt, args) logs at debug level when debugging is on,
 * b(fmt, args) logs a warning always, a(boolean) turns debug output on or off.
 */
package com.dailystudio.c;

import android.util.Log;

public class a_2 {

	private static final String TAG = "CygRead";

	private static volatile boolean debugEnabled = true;

	public static void a(boolean enabled) {
		debugEnabled = enabled;
	}

	public static void a(String format, Object... args) {
		if (debugEnabled) {
			Log.d(TAG, format(format, args));
		}
	}

	public static void b(String format, Object... args) {
		Log.w(TAG, format(format, args));
	}

	private static String format(String format, Object... args) {
		return (args == null || args.length == 0) ? format : String.format(format, args);
	}
}
