/*
 * Runnable that starts the given ParamsTask with its single stored parameter wrapped in an Object
 * array; with a null task, run does nothing.
 */
package com.orange.cygnus.reading.ui;

public class ParamsRunnable<Params> implements Runnable {
	
	private Params params;
	private ParamsTask<Params> task;
	
	public ParamsRunnable(Params params, ParamsTask<Params> task) {
		this.params = params;
		this.task = task;
	}

	@Override
	public void run() {
		if (this.task != null) {
			this.task.execute(new Object[] { this.params });
		}
	}

}
