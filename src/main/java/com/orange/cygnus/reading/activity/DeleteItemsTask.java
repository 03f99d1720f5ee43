/*
 * Deletes the reading items whose keys arrive as a string array, with a non-cancelable progress
 * dialog covering the work. onPreExecute shows the dialog and registers the task in
 * ReadingTaskManager, onStrings deletes through ReadingItemObjectDatabaseModal, and onPostExecute
 * dismisses the dialog and unregisters the task. The task is keyed in that registry by its
 * hashCode. The context must be an Activity because the ProgressDialog is built from it.
 */
package com.orange.cygnus.reading.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.orange.cygnus.reading.DrawableIds;
import com.orange.cygnus.reading.ResourceIds;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.ui.ReadingTaskManager;
import com.orange.cygnus.reading.ui.StringArrayTask;

class DeleteItemsTask extends StringArrayTask implements com.dailystudio.registry.KeyedObject {

private ProgressDialog progressDialog;
private Context context;

public DeleteItemsTask (Context context) {
	attachContext(context);
}

/**
 * Throws IllegalArgumentException for any non-Activity context, including null, because instanceof
 * is false for null. The constructor calls this, so no task with such a context is ever returned.
 */
void attachContext(Context context) {
	this.context = context;
	
	if (!(this.context instanceof Activity)) {
		throw new IllegalArgumentException(
				String.format("context MUST derived from Activity: current is %s",
						this.context));
	}		
}

final void showProgressDialog() {
	progressDialog = new ProgressDialog(context);
	if (progressDialog != null) {
		String title = context.getString(ResourceIds.dialog_title_wait);
		String message = context.getString(ResourceIds.dialog_message_delete_items);

		Drawable d = context.getResources().getDrawable(DrawableIds.progress_medium_holo);
		
		progressDialog.setIndeterminateDrawable(d);
		progressDialog.setCancelable(false);
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.show();
	}
}

/**
 * dismiss() can throw IllegalArgumentException when the dialog's window is no longer attached, for
 * example after its activity has gone. That failure is logged and ignored, so onPostExecute still
 * goes on to remove the task from the manager.
 */
final void dismissProgressDialog() {
	if (progressDialog != null) {
		try {
			progressDialog.dismiss();
		} catch (IllegalArgumentException e) {
			com.dailystudio.log.Logger.debug("dismiss dialog failure: %s", e.toString());
		}
	}	
}

/**
 * Closes the dialog before calling taskManager.remove(this), the counterpart of the
 * taskManager.add(this) call in onPreExecute(). The raw task's onPostExecute(Object) is the one
 * called after the work.
 */
@Override
protected void onPostExecute(Object result) {
	super.onPostExecute(result);
	
	dismissProgressDialog();
	
	ReadingTaskManager taskManager = ReadingTaskManager.getInstance();
	if (taskManager != null) {
		taskManager.remove(this);
	}		
}

@Override
protected void onStrings(String[] strings) {
	// A null array deletes nothing. The database call uses the application context rather than the
	// activity.
	if (strings == null) {
		return;
	}
	
	ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();
	modal.deleteItems(context.getApplicationContext(), strings);
}

@Override
protected void onPreExecute() {
	super.onPreExecute();

	// The dialog is shown before the task is passed to taskManager.add().
	showProgressDialog();
	
	ReadingTaskManager taskManager = ReadingTaskManager.getInstance();
	if (taskManager != null) {
		taskManager.add(this);
	}
}

@Override
public Object getObjectKey() {
	return getHashCode();
}

public Integer getHashCode() {
	return hashCode();
}
}
