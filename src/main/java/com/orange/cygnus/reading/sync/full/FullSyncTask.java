/*
 * Builds a composite sync job named "FullSyncTask" from four sub-tasks of the tasks package and
 * registers them through addItem on the parent SyncTask. Each step comes from its own private
 * factory method. The constructor runs the registration right after the superclass is set up, so
 * the step list is complete as soon as the object exists.
 */
package com.orange.cygnus.reading.sync.full;

import android.content.Context;

import com.orange.cygnus.reading.sync.SyncTask;
import com.orange.cygnus.reading.sync.tasks.ClearItemsSyncTask;
import com.orange.cygnus.reading.sync.tasks.EngineArticleSyncTask;
import com.orange.cygnus.reading.sync.tasks.IconSyncTask;
import com.orange.cygnus.reading.sync.tasks.ImageQueueSyncTask;

/**
 * Adds its sync items at construction, because addSyncSteps is called from the constructor.
 */
public class FullSyncTask extends SyncTask {

	public FullSyncTask(Context context) {
		super(context, "FullSyncTask");
		
		addSyncSteps();
	}
	
	/**
	 * The context argument is not used by this factory or by the other three; each one only
	 * constructs its step.
	 */
	private com.orange.cygnus.reading.sync.tasks.SyncTask createClearItemsStep(Context context) {
		return new ClearItemsSyncTask();
	}
	
	private com.orange.cygnus.reading.sync.tasks.SyncTask createIconStep(Context context) {
		return new IconSyncTask();
	}
	
	private com.orange.cygnus.reading.sync.tasks.SyncTask createImageQueueStep(Context context) {
		return new ImageQueueSyncTask();
	}
	
	private com.orange.cygnus.reading.sync.tasks.SyncTask createEngineArticleStep(Context context) {
		return new EngineArticleSyncTask();
	}
	
	private void addSyncSteps() {
		// Reads the context field that the superclass constructor set, so this must run after
		// super(); the application context is what the factories receive.
		final Context context = this.context.getApplicationContext();
		
		// Items are added in this order: clear, engine article, image queue, icon.
		com.orange.cygnus.reading.sync.tasks.SyncTask task = this.createClearItemsStep(context);
		// A null from a factory would just leave that step out and keep the rest in order; the
		// four factories here always return a new instance.
		if (task != null) {
			this.addItem(task);
		}

		task = this.createEngineArticleStep(context);
		if (task != null) {
			this.addItem(task);
		}
		
		task = this.createImageQueueStep(context);
		if (task != null) {
			this.addItem(task);
		}
		
		task = this.createIconStep(context);
		if (task != null) {
			this.addItem(task);
		}
	}

}
