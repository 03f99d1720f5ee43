/*
 * Shares text/plain text with AddToReadingListActivity and checks the reading list through
 * ReadingItemObjectDatabaseModal. The http url in the text is saved once, without the words after
 * it. Text without an http url adds nothing. Sharing a deleted url brings it back with sync state
 * SYNC_UPDATE. The last test broadcasts ACTION_CLEAR_QUICK_ITEMS to CygReadCommandReceiver, and
 * only the item typed 2 goes.
 */
package com.orange.cygnus.reading.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.orange.cygnus.reading.CygReadCommandReceiver;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.sync.SyncAction;

/** Sharing a page's text to the app saves its url in the reading list. */
@RunWith(RobolectricTestRunner.class)
public class AddToReadingListActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();

	@Before
	public void runTasksInPlace() {
		// AsyncTasks run on the calling thread, so the activity's save is done by the time setup
		// and the idle return.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private void share(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, text);
		// setup() creates, starts and resumes the activity with the share intent; the idle that
		// follows runs whatever it posted.
		Robolectric.buildActivity(AddToReadingListActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sharedUrlIsAddedOnce() {
		share("http://example.test/a An article");
		share("http://example.test/a An article");

		assertEquals(1, modal.countItems(context));
		assertEquals("http://example.test/a", modal.getItem(context, "http://example.test/a").getUrl());
	}

	@Test
	public void textWithoutHttpUrlAddsNothing() {
		// Neither an ftp url nor a mailto address counts as an http url.
		share("ftp://example.test/file and more");
		share("mailto:reader@example.test");

		assertEquals(0, modal.countItems(context));
	}

	@Test
	public void sharingADeletedUrlBringsItBack() {
		share("http://example.test/b");
		modal.deleteItem(context, "http://example.test/b");
		assertEquals(0, modal.countItems(context));

		share("http://example.test/b");

		assertEquals(1, modal.countItems(context));
		assertEquals(SyncAction.SYNC_UPDATE, modal.getItem(context, "http://example.test/b").getSyncState());
	}

	@Test
	public void clearCommandRemovesQuickItemsOnly() {
		share("http://example.test/c");
		// The quick item is built with createItem and inserted straight through
		// DatabaseConnectivity with item type 2, next to the shared one.
		ReadingItemObject quick = modal.createItem(context, "http://example.test/quick", "q", null);
		quick.setItemType(2);
		new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingItemObject.class).insert(quick);

		// setClass makes the broadcast explicit for CygReadCommandReceiver, and the idle lets it
		// be received before the counts.
		context.sendBroadcast(new Intent("com.orange.cygnus.reading.ACTION_CLEAR_QUICK_ITEMS")
				.setClass(context, CygReadCommandReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, modal.countItems(context));
		assertEquals(false, modal.isItemPresent(context, "http://example.test/quick"));
	}
}
