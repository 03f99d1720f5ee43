/*
 * Tests ReadingItemObjectDatabaseModal by writing rows through it and reading them back both
 * through the modal and through direct DatabaseConnectivity queries on the database named by DB.
 * They check the sync state each write leaves, the per-day rows (item type 3) kept beside the
 * items, and the cleanup of article rows, images and files on delete. Another test checks the
 * limit applied by trimItems. T is one hour after the start of today, so T plus the small offsets
 * used here all fall on the same day and share one day row.
 */
package com.orange.cygnus.reading.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dailystudio.dataobject.query.Expression;
import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.database.modal.ReadingImageHelper;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.utils.DateUtils;

/** The reading list's rows, written through the modal into the app's database provider. */
@RunWith(RobolectricTestRunner.class)
public class ReadingItemObjectDatabaseModalTest {

	private static final String DB = "com.orange.cygnus.reading.database";
	private static final String A = "http://example.test/a", B = "http://example.test/b";
	private static final long T = DateUtils.getStartOfDay(System.currentTimeMillis()) + 3600000L;

	private final Application context = RuntimeEnvironment.getApplication();
	private final ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();

	@SuppressWarnings("unchecked")
	private <T> List<T> rows(Class<? extends com.dailystudio.dataobject.DatabaseObject> table, Expression where) {
		Query query = new Query(table);
		query.setSelection(where);
		return (List<T>) (List<?>) new DatabaseConnectivity(context, DB, table).query(query);
	}

	private int dayRows() {
		return rows(ReadingItemObject.class, ReadingItemObject.itemTypeField.equalTo(3)).size();
	}

	@Test
	public void addItemStoresItemAndDayRowAndAsksForFullSync() {
		// Drops services started by the app's own start, so getNextStartedService returns the one
		// the modal asked for.
		shadowOf(context).clearStartedServices(); // the app's start's own
		modal.addItem(context, A, null, null, T);
		modal.addItem(context, B, "Title", null, T + 1000);

		// An item added without a title gets SYNC_ADD, and one with a title gets
		// SYNC_ADD_AND_UPDATE.
		assertEquals(SyncAction.SYNC_ADD, modal.getItem(context, A).getSyncState());
		assertEquals(SyncAction.SYNC_ADD_AND_UPDATE, modal.getItem(context, B).getSyncState());
		List<ReadingItemObject> days = rows(ReadingItemObject.class, ReadingItemObject.itemTypeField.equalTo(3));
		assertEquals(1, days.size());
		// The day row's time is the end of T's day.
		assertEquals(DateUtils.getEndOfDay(T), days.get(0).getTimeAdded());

		Intent sync = shadowOf(context).getNextStartedService();
		assertEquals(CygReadSyncService.class.getName(), sync.getComponent().getClassName());
		assertEquals("com.orange.cygnus.reading.ACTION_SCHEDULE_SYNC", sync.getAction());
		assertEquals("full-sync", sync.getStringExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME"));
	}

	@Test
	public void updateItemsMarksReadButLeavesDeletedItems() {
		modal.addItem(context, A, null, null, T);
		modal.addItem(context, B, null, null, T);
		// Marking B as already synced shows that a later update gives it SYNC_UPDATE, while the
		// still-pending A becomes SYNC_ADD_AND_UPDATE.
		ReadingItemObject synced = modal.getItem(context, B);
		synced.setSyncAction(SyncAction.SYNC_DONE);
		modal.updateItemRecord(context, synced);
		modal.addItem(context, "http://example.test/c", null, null, T);
		// C is deleted before the update, which must leave it unread (1) and still SYNC_DELETE.
		modal.deleteItems(context, new String[] { "http://example.test/c" });

		modal.updateItems(context, new String[] { A, B, "http://example.test/c" }, 2);

		assertEquals(2, modal.getItem(context, A).getState());
		assertEquals(SyncAction.SYNC_ADD_AND_UPDATE, modal.getItem(context, A).getSyncState());
		assertEquals(SyncAction.SYNC_UPDATE, modal.getItem(context, B).getSyncState());
		ReadingItemObject deleted = modal.getItem(context, "http://example.test/c");
		assertEquals(1, deleted.getState());
		assertEquals(SyncAction.SYNC_DELETE, deleted.getSyncState());
	}

	@Test
	public void deleteItemsSoftDeletesAndRemovesLastDayRowAndArticleFiles() throws Exception {
		modal.addItem(context, A, null, null, T);
		modal.addItem(context, B, null, null, T + 1000);
		// Deleting an unknown url changes nothing: two items and one day row remain.
		modal.deleteItems(context, new String[] { "http://unknown.test/" });
		assertEquals(2, modal.countItems(context));
		assertEquals(1, dayRows());

		ReadingItemObject item = modal.getItem(context, A);
		// A is linked to article 7, with an article row, an image row and an image file, so
		// deleting A must clear each.
		item.setArticleId(7);
		modal.updateItemRecord(context, item);
		ReadingArticleObject article = new ReadingArticleObject(context);
		article.setArticleId(7);
		article.setArticleUrl(A);
		article.setResolvedUrl(A);
		new DatabaseConnectivity(context, DB, ReadingArticleObject.class).insert(article);
		ReadingImageHelper.insertImage(context, 7, 1, "http://example.test/i.png");
		File articleFile = new File(ReadingPaths.getImagesDir(context, 7), "1.png");
		assertTrue(articleFile.getParentFile().mkdirs() && articleFile.createNewFile());

		modal.deleteItems(context, new String[] { A });

		// The delete is soft: getItem still finds A, marked SYNC_DELETE with article id 0, while
		// countItems drops to 1.
		ReadingItemObject deleted = modal.getItem(context, A);
		assertEquals(SyncAction.SYNC_DELETE, deleted.getSyncState());
		assertEquals(0, deleted.getArticleId());
		assertEquals(1, modal.countItems(context));
		// The day row stays because B is still in that day.
		assertEquals(1, dayRows());
		assertEquals(0, rows(ReadingArticleObject.class, ReadingArticleObject.articleUrlField.equalTo(A)).size());
		assertNull(ReadingImageHelper.getImages(context));
		// The whole article folder of id 7 is removed, not just its image file.
		assertFalse(new File(ReadingPaths.getArticleDir(context, 7)).exists());

		modal.deleteItems(context, new String[] { B });
		// Deleting the day's last item removes its day row.
		assertEquals(0, dayRows());
	}

	@Test
	public void trimItemsKeepsTheNewest200() {
		// Adds 203 items at T through T + 202; trimming keeps the newest 200, so items 0 to 2 are
		// soft-deleted and 3 is the oldest kept.
		for (int i = 0; i < 203; i++) {
			modal.addItem(context, "http://example.test/" + i, null, null, T + i);
		}

		modal.trimItems(context);

		assertEquals(200, modal.countItems(context));
		assertEquals(SyncAction.SYNC_DELETE, modal.getItem(context, "http://example.test/2").getSyncState());
		assertEquals(SyncAction.SYNC_ADD, modal.getItem(context, "http://example.test/3").getSyncState());
	}
}
