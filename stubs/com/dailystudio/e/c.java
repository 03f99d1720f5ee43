/*
 * Stand-in for the outside job library's executor (no registry serves it): runs the scheduled
 * jobs one after another on its own thread between f() (start) and g() (stop, once the jobs
 * already scheduled are done).
 */
package com.dailystudio.e;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class c {

	private ExecutorService executor;

	public c(Context context) {
	}

	public synchronized void f() {
		if (executor == null) {
			executor = Executors.newSingleThreadExecutor();
		}
	}

	public synchronized void g() {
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

	public synchronized void a(a_2 job) {
		if (executor != null) {
			executor.execute(job);
		}
	}
}
