/*
 * Background task base that takes the Object array given to doInBackground, passes its first
 * element to processParams and returns that result boxed as a Boolean.
 */
package com.orange.cygnus.reading.ui;

public abstract class ParamsTask<Params> extends com.dailystudio.task.BackgroundTask {
	
	@Override
	protected Object doInBackground(Object[] params) {
		return runWithParams((Params[]) params);
	}
	
	protected Boolean runWithParams(Params... params) {
		return processParams(params[0]);
	}
	
	protected abstract boolean processParams(Params params);

}
