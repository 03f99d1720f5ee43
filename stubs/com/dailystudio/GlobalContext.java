/*
 * Stand-in for the outside library's app-wide context holder (no registry serves it): bind(context)
 * binds the application's context for the library's use, unbind(context) unbinds it.
 */
package com.dailystudio;

import android.content.Context;

public class GlobalContext {

	private static Context context;

	public static synchronized void bind(Context bound) {
		context = bound;
	}

	public static synchronized void unbind(Context bound) {
		if (context == bound) {
			context = null;
		}
	}
}
