package com.orange.cygnus.reading.ui;

public class ReadingTaskManager extends com.dailystudio.f.e<Integer, com.dailystudio.f.c<Integer>> {
	
	/**
	 * Looks the instance up by this class instead of constructing one.
	 */
	public static final ReadingTaskManager getInstance() {
		return com.dailystudio.f.d.a(ReadingTaskManager.class);
	}

}
