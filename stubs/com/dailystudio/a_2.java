/*
 * Stand-in for the outside library's app-wide context holder, called as com.dailystudio.a_2 (no
 * registry serves it): a(context) binds the application's context for the library's use, b(context)
 * unbinds it.
 */
package com.dailystudio;

import android.content.Context;

public class a_2 {

	private static Context context;

	public static synchronized void a(Context bound) {
		context = bound;
	}

	public static synchronized void b(Context bound) {
		if (context == bound) {
			context = null;
		}
	}
}
