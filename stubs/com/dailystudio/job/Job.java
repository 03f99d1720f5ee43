/*
 * Stand-in for the outside job library's job (no registry serves it): a Runnable whose doWork()
 * does the work when a JobExecutor runs it.
 */
package com.dailystudio.job;

public abstract class Job implements Runnable {

	protected abstract void doWork();

	@Override
	public void run() {
		doWork();
	}
}
