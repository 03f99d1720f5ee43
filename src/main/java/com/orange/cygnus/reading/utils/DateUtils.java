/*
 * Date helpers built on one shared Calendar whose week starts on Monday. The day-boundary methods
 * overwrite that calendar's time and read it back. isToday compares two day starts, and formatting
 * builds a SimpleDateFormat pattern from two flags.
 */
package com.orange.cygnus.reading.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

	private final static Calendar calendar = Calendar.getInstance();
	
	static {
		if (calendar != null) {
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
		}
	}
	
	/**
	 * Example: 14:30:15.250 on a given day becomes 00:00:00.000 of that same day, in the
	 * calendar's time zone.
	 */
	public final static long getStartOfDay(long time) {
		if (calendar != null) {
			calendar.setTimeInMillis(time);
		}
		else {
			return time;
		}
		
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		return calendar.getTimeInMillis();
	}
	
	/**
	 * With both flags false the pattern is empty.
	 */
	public static String formatDate(long date, boolean withYMD, boolean withHM) {
		StringBuilder builder = new StringBuilder();
		
		if (withYMD) {
			builder.append("yyyy/MM/dd ");
		}
		if (withHM) {
			// Uses a 12-hour clock with an AM/PM marker, for example 02:05:09 PM.
			builder.append("hh:mm:ss aa");
		}
		
		String format = builder.toString();
		if (format != null) {
			// Removes the trailing space left when only the date part is chosen, so "yyyy/MM/dd "
			// becomes "yyyy/MM/dd".
			format = format.trim();
		}
		else {
			return null;
		}
		
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		
		return formatter.format(date);
	}
	
	/**
	 * Uses the same shared calendar as getStartOfDay and sets it to the day's last millisecond,
	 * 23:59:59.999.
	 */
	public final static long getEndOfDay(long time) {
		if (calendar != null) {
			calendar.setTimeInMillis(time);
		}
		else {
			return time;
		}
		
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		
		return calendar.getTimeInMillis();
	}
	
	public final static boolean isToday(long time) {
		long now = System.currentTimeMillis();
		
		// Two times fall on the same local day exactly when their day starts are equal.
		return (getStartOfDay(time) == getStartOfDay(now));
	}

	public static String formatDateTime(long date) {
		return formatDate(date, true, true);
	}
	
	public static String formatDateOnly(long date) {
		return formatDate(date, true, false);
	}

	public static long millisToSeconds(long timeInMillis) {
		// Integer division truncates, so 1999 ms gives 1 second.
		return (timeInMillis / 1000l);
	}
	
	public static long secondsToMillis(long timeInSeconds) {
		// The result fits in a long only for inputs up to Long.MAX_VALUE / 1000 seconds.
		return timeInSeconds * 1000l;
	}
}
