/*
 * Stand-in for the outside job library's executor (no registry serves it): runs the scheduled
 * jobs one after another on its own thread between start() and stop() (once the jobs already
 * scheduled are done).
 */
package com.dailystudio.job;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class JobExecutor {

	private ExecutorService executor;

	public JobExecutor(Context context) {
	}

	public synchronized void start() {
		if (executor == null) {
			executor = Executors.newSingleThreadExecutor();
		}
	}

	public synchronized void stop() {
		if (executor != null) {
			executor.shutdown();
			try {
				executor.awaitTermination(1, TimeUnit.MINUTES);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			executor = null;
		}
	}

	public synchronized void schedule(Job job) {
		if (executor != null) {
			executor.execute(job);
		}
	}
}
