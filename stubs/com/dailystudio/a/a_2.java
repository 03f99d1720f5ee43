/*
 * Stand-in for the outside background-task library's task (no registry serves it), run on
 * android.os.AsyncTask: a(P...) works in the background, b() before it, a(R) after it and b(Pr...)
 * with each progress on the main thread; c(P...) starts it, d(Pr...) publishes progress, a() is
 * the status, d() tells whether it was cancelled and a_() is called instead of a(R) then.
 */
package com.dailystudio.a;

import android.os.AsyncTask;

public abstract class a_2<P, Pr, R> {

	private final Task task = new Task();

	protected abstract R a(P... params);

	protected void b() {
	}

	protected void a(R result) {
	}

	protected void b(Pr... values) {
	}

	protected void a_() {
	}

	protected final void d(Pr... values) {
		task.publish(values);
	}

	public final a_2<P, Pr, R> c(P... params) {
		task.execute(params);
		return this;
	}

	public final g a() {
		return g.valueOf(task.getStatus().name());
	}

	public final boolean d() {
		return task.isCancelled();
	}

	private class Task extends AsyncTask<P, Pr, R> {

		void publish(Pr[] values) {
			publishProgress(values);
		}

		@Override
		protected void onPreExecute() {
			b();
		}

		@Override
		protected R doInBackground(P... params) {
			return a(params);
		}

		@Override
		protected void onProgressUpdate(Pr... values) {
			b(values);
		}

		@Override
		protected void onPostExecute(R result) {
			a(result);
		}

		@Override
		protected void onCancelled() {
			a_();
		}
	}
}
