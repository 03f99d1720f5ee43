/*
 * Registry of Integer-keyed objects whose shared instance is obtained from Singletons.getInstance.
 */
package com.orange.cygnus.reading.ui;

public class ReadingTaskManager extends com.dailystudio.registry.ObjectRegistry<Integer, com.dailystudio.registry.KeyedObject<Integer>> {
	
	public static final ReadingTaskManager getInstance() {
		return com.dailystudio.registry.Singletons.getInstance(ReadingTaskManager.class);
	}

}
