/*
 * Named integer identifiers held as public static final fields, read directly by field name; all
 * but one are compile-time constants.
 */
package com.orange.cygnus.reading;

/**
 * Integer resource ids.
 */
public final class IntegerResIds {
	public static final int comboViewFadeInDuration = 2131427337;
	public static final int config_defaultAnimTime = 2131427328;
	public static final int config_helpInOutAnimTime = 2131427330;
	/**
	 * A blank final with no initializer, so it is not a compile-time constant and readers fetch it
	 * at run time instead of inlining it.
	 */
	public static final int config_logDebugEnabled;
	public static final int config_readingListLayoutAnimTime = 2131427329;
	public static final int max_bookmark_columns = 2131427339;
	public static final int max_suggest_lines_landscape = 2131427332;
	public static final int max_suggest_lines_portrait = 2131427333;
	public static final int max_tabs = 2131427334;
	public static final int most_visits_limit = 2131427336;
	public static final int tabFadeDuration = 2131427338;
	public static final int tab_animation_duration = 2131427335;
	public static final int titlebar_animation_duration = 2131427340;

	static {
		// This is the single assignment the blank final allows, made once during class
		// initialization.
		config_logDebugEnabled = 2131427331;
	}
}
