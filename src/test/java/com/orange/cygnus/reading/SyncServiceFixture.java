/*
 * Shared base for the sync tests. It starts StandInServer once per class, then before each test
 * makes AsyncTasks run on the calling thread and creates a fresh CygReadSyncService controller.
 * sync(name) builds the ACTION_SYNC intent that subclasses start it with.
 */
package com.orange.cygnus.reading;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;

import standin.StandInServer;

/** The sync service created for each test, its tasks run at once, against the stand-in web. */
abstract class SyncServiceFixture {

	final Application context = RuntimeEnvironment.getApplication();
	final ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();
	ServiceController<CygReadSyncService> service;

	@BeforeClass
	public static void startServer() throws Exception {
		StandInServer.start();
	}

	@Before
	public void createService() {
		// Running tasks inline makes startCommand finish its sync work before returning, so tests
		// can assert at once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The service is created but not started; each test feeds it intents through withIntent
		// and startCommand.
		service = Robolectric.buildService(CygReadSyncService.class).create();
	}

	static Intent sync(String name) {
		return new Intent("com.orange.cygnus.reading.ACTION_SYNC")
				.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME", name);
	}
}
