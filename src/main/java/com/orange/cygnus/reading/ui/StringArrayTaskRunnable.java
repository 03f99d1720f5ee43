/*
 * ParamsRunnable fixed to a String array parameter, adding nothing else.
 */
package com.orange.cygnus.reading.ui;

public class StringArrayTaskRunnable extends ParamsRunnable<String[]> {

	public StringArrayTaskRunnable(String[] param,
			ParamsTask<String[]> task) {
		super(param, task);
	}
	
}
