/*
 * Stand-in for the outside background-task library's task (no registry serves it), run on
 * android.os.AsyncTask with the same callbacks: doInBackground, onPreExecute, onPostExecute and
 * onProgressUpdate; execute starts it, publishProgress publishes progress, getStatus is its status,
 * and onCancelled is called instead of onPostExecute once it is cancelled.
 */
package com.dailystudio.task;

import android.os.AsyncTask;

public abstract class BackgroundTask<P, Pr, R> {

	private final Task task = new Task();

	protected abstract R doInBackground(P... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(R result) {
	}

	protected void onProgressUpdate(Pr... values) {
	}

	protected void onCancelled() {
	}

	protected final void publishProgress(Pr... values) {
		task.publish(values);
	}

	public final BackgroundTask<P, Pr, R> execute(P... params) {
		task.execute(params);
		return this;
	}

	public final TaskStatus getStatus() {
		return TaskStatus.valueOf(task.getStatus().name());
	}

	public final boolean isCancelled() {
		return task.isCancelled();
	}

	private class Task extends AsyncTask<P, Pr, R> {

		void publish(Pr[] values) {
			publishProgress(values);
		}

		@Override
		protected void onPreExecute() {
			BackgroundTask.this.onPreExecute();
		}

		@Override
		protected R doInBackground(P... params) {
			return BackgroundTask.this.doInBackground(params);
		}

		@Override
		protected void onProgressUpdate(Pr... values) {
			BackgroundTask.this.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(R result) {
			BackgroundTask.this.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			BackgroundTask.this.onCancelled();
		}
	}
}
