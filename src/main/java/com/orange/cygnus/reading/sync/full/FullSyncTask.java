package com.orange.cygnus.reading.sync.full;

import android.content.Context;

import com.orange.cygnus.reading.sync.SyncTask;
import com.orange.cygnus.reading.sync.tasks.ClearItemsSyncTask;
import com.orange.cygnus.reading.sync.tasks.EngineArticleSyncTask;
import com.orange.cygnus.reading.sync.tasks.IconSyncTask;
import com.orange.cygnus.reading.sync.tasks.ImageQueueSyncTask;

/**
 * Adds its sync items at construction, because runSyncSteps is called from the constructor.
 */
public class FullSyncTask extends SyncTask {

	public FullSyncTask(Context context) {
		super(context, "FullSyncTask");
		
		runSyncSteps();
	}
	
	private com.orange.cygnus.reading.sync.tasks.SyncTask createFirstSyncStep(Context context) {
		return new ClearItemsSyncTask();
	}
	
	private com.orange.cygnus.reading.sync.tasks.SyncTask createSecondSyncStep(Context context) {
		return new IconSyncTask();
	}
	
	private com.orange.cygnus.reading.sync.tasks.SyncTask createThirdSyncStep(Context context) {
		return new ImageQueueSyncTask();
	}
	
	private com.orange.cygnus.reading.sync.tasks.SyncTask createFourthSyncStep(Context context) {
		return new EngineArticleSyncTask();
	}
	
	private void runSyncSteps() {
		final Context context = this.context.getApplicationContext();
		
		// Items are added in this order: clear, engine article, image queue, icon. The numbers in
		// the step method names do not follow this order.
		com.orange.cygnus.reading.sync.tasks.SyncTask task = this.createFirstSyncStep(context);
		if (task != null) {
			this.addItem(task);
		}

		task = this.createFourthSyncStep(context);
		if (task != null) {
			this.addItem(task);
		}
		
		task = this.createThirdSyncStep(context);
		if (task != null) {
			this.addItem(task);
		}
		
		task = this.createSecondSyncStep(context);
		if (task != null) {
			this.addItem(task);
		}
	}

}
