/*
 * Drives the reading list screen that answers ACTION_READING_LIST, over items added through
 * ReadingItemObjectDatabaseModal. It covers day rows, the unread filter, edit mode with select,
 * mark read and delete, the context-menu delete, the sync button, the storage dialogs and back.
 * Loaders work on background threads, so await polls a supplier while sleeping and idling the main
 * looper. AsyncTasks run inline, and storage is mounted with space before each test. Item times
 * are offsets from TODAY.
 */
package com.orange.cygnus.reading.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import com.orange.cygnus.reading.ColorRes;
import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.DrawableIds;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncType;
import com.orange.cygnus.reading.ui.fragment.ReadingListFragment;
import com.orange.cygnus.reading.utils.DateUtils;

/** The reading list screen, started by its action over pages added through the modal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingListActivityTest {

	private static final String A = "http://example.test/a", B = "http://example.test/b", C = "http://example.test/c";
	/**
	 * Start of the current day, so an hour before it falls on yesterday and anything after it on
	 * today.
	 */
	private static final long TODAY = DateUtils.getStartOfDay(System.currentTimeMillis());

	private final Context context = RuntimeEnvironment.getApplication();
	private final ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();
	private ActivityController<? extends Activity> controller;

	@Before
	public void storageReadyAndTasksInPlace() {
		// Storage is reported mounted with 2000 blocks, so the screen raises no storage dialog. A
		// test changes this to reach those paths.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 2000, 2000);
	}

	private void start() throws Exception {
		Intent intent = new Intent("com.orange.cygnus.reading.ACTION_READING_LIST");
		String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		// The controller is kept so a test can call recreate() on the same activity.
		controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
	}

	private ReadingListActivity activity() {
		return (ReadingListActivity) controller.get();
	}

	/** Waits for the loaders' background threads while the main looper runs. */
	private <T> void await(T expected, Supplier<T> actual) throws InterruptedException {
		// Up to 1000 tries, each sleeping 10 ms and running 100 ms of main-looper time. The final
		// assert reports the last value if it never matched.
		for (int i = 0; i < 1000 && !expected.equals(actual.get()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals(expected, actual.get());
	}

	private ListView list() {
		return ((ReadingListFragment) activity().getSupportFragmentManager().findFragmentById(ViewIds.rlist_fragment)).getListView();
	}

	private View row(int position) {
		// Builds a new row view from the adapter on every call, so it shows the adapter's current
		// data.
		return list().getAdapter().getView(position, null, list());
	}

	/** What each shown row says: a day row its day, a page its title. */
	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		ListAdapter adapter = list().getAdapter();
		// Before the loader sets an adapter, the list of rows is empty.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = row(i);
			TextView day = row.findViewById(ViewIds.ritem_day_title);
			// Hidden rows are skipped. A visible row gives its day title when that is shown, and
			// its item title otherwise.
			if (row.getVisibility() == View.VISIBLE) {
				rows.add((day.getVisibility() == View.VISIBLE ? day : (TextView) row.findViewById(ViewIds.ritem_item_title)).getText().toString());
			}
		}
		return rows;
	}

	private static String day(long time, String label) {
		return new SimpleDateFormat("yyyy-MM-dd").format(time) + " " + label;
	}

	private List<String> filters() {
		Spinner spinner = activity().findViewById(ViewIds.actbar_filter);
		List<String> filters = new ArrayList<>();
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			// Each spinner entry's label carries its count, as in All (2).
			filters.add(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString());
		}
		return filters;
	}

	private void click(int id) {
		View view = activity().findViewById(id);
		// performClick returns true only when a click listener ran, so the button must be enabled
		// and wired before the idle runs its effects.
		assertTrue(view.isEnabled());
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void clickDialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsPagesNewestFirstUnderTheirDayRows() throws Exception {
		modal.addItem(context, A, "Page A", null, TODAY - 3600000L);
		// B has no title, so its row shows the url. C at two hours is newer than B at one, and A
		// falls on yesterday.
		modal.addItem(context, B, null, null, TODAY + 3600000L);
		modal.addItem(context, C, "Page C", null, TODAY + 7200000L);

		start();

		await(List.of(day(TODAY, "Today"), "Page C", B, day(TODAY - 1, "Yesterday"), "Page A"), this::rows);
		ImageView icon = row(1).findViewById(ViewIds.ritem_icon);
		// Row 1 is page C, whose icon shows the default_favicon resource.
		assertEquals(DrawableIds.default_favicon, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void unreadFilterHidesReadPagesAndTapOpensThePageWithTheFilter() throws Exception {
		modal.addItem(context, A, "Page A", null, TODAY + 1000);
		modal.addItem(context, B, "Page B", null, TODAY + 2000);
		// updateItems sets A's state to 2, which the filters then count as read.
		modal.updateItems(context, new String[] { A }, 2);
		start();
		await(List.of("All (2)", "Unread (1)"), this::filters);

		((Spinner) activity().findViewById(ViewIds.actbar_filter)).setSelection(1);
		// Choosing the second filter leaves only B under today's row.
		await(List.of(day(TODAY, "Today"), "Page B"), this::rows);
		// Tapping B opens ACTION_VIEW_ARTICLES with B's url and a read-state extra of 1 while the
		// unread filter is chosen.
		list().performItemClick(row(1), 1, list().getAdapter().getItemId(1));

		Intent opened = shadowOf(activity()).getNextStartedActivity();
		assertEquals("com.orange.cygnus.reading.ACTION_VIEW_ARTICLES", opened.getAction());
		assertEquals(B, opened.getStringExtra("com.orange.cygnus.reading.EXTRA_SEARCH_URL"));
		assertEquals(1, opened.getIntExtra("com.orange.cygnus.reading.EXTRA_READ_STATE", 0));
	}

	@Test
	public void selectAllThenMarkReadChangesTheirStateColourAndCount() throws Exception {
		modal.addItem(context, A, "Page A", null, TODAY + 1000);
		modal.addItem(context, B, "Page B", null, TODAY + 2000);
		start();
		await(List.of("All (2)", "Unread (2)"), this::filters);

		click(ViewIds.actbar_edit_button);
		click(ViewIds.actbar_select_button);
		await("2 selected", () -> ((TextView) activity().findViewById(ViewIds.actbar_selection_count)).getText().toString());
		click(ViewIds.actbar_mark_read_button);

		await(List.of("All (2)", "Unread (0)"), this::filters);
		// Mark read writes state 2 to both items, the value updateItems used for a read page
		// above.
		assertEquals(2, modal.getItem(context, A).getState());
		assertEquals(2, modal.getItem(context, B).getState());
		// The title takes the read colour once the list reloads, and marking also leaves edit
		// mode.
		await(context.getColor(ColorRes.reading_item_read_color), () -> ((TextView) row(1).findViewById(ViewIds.ritem_item_title)).getCurrentTextColor());
		assertFalse(activity().isEditing());
	}

	@Test
	public void deleteSelectedRemovesExactlyThemAndItsProgressComesBackAfterRotation() throws Exception {
		modal.addItem(context, A, "Page A", null, TODAY + 1000);
		modal.addItem(context, B, "Page B", null, TODAY + 2000);
		modal.addItem(context, C, "Page C", null, TODAY + 3000);
		start();
		await(List.of(day(TODAY, "Today"), "Page C", "Page B", "Page A"), this::rows);

		click(ViewIds.actbar_edit_button);
		// Positions 1 and 3 are C and A; B at 2 is left unchecked.
		row(1).findViewById(ViewIds.ritem_check_box).performClick();
		row(3).findViewById(ViewIds.ritem_check_box).performClick();
		click(ViewIds.actbar_delete_button);
		List<Runnable> work = new ArrayList<>();
		// From here AsyncTasks are held in work, so the delete stays pending while its progress
		// dialog shows.
		ShadowPausedAsyncTask.overrideExecutor(work::add);
		// button1 confirms the delete.
		clickDialogButton(ViewIds.button1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());

		// recreate() rebuilds the activity as a configuration change does. A new progress dialog
		// instance must be showing for the delete still pending.
		controller.recreate();
		Dialog restored = ShadowDialog.getLatestDialog();
		assertNotSame(progress, restored);
		assertTrue(restored.isShowing());
		// Running the held task finishes the delete, and the restored dialog closes.
		work.forEach(Runnable::run);

		await(List.of(day(TODAY, "Today"), "Page B"), this::rows);
		assertFalse(restored.isShowing());
		// Deleted items stay in the database marked SYNC_DELETE, while B keeps
		// SYNC_ADD_AND_UPDATE.
		assertEquals(SyncAction.SYNC_DELETE, modal.getItem(context, A).getSyncState());
		assertEquals(SyncAction.SYNC_DELETE, modal.getItem(context, C).getSyncState());
		assertEquals(SyncAction.SYNC_ADD_AND_UPDATE, modal.getItem(context, B).getSyncState());
	}

	private void chooseDeleteFromContextMenu(int position) {
		// Calls the long-click listener directly for the row. The context menu dialog's first
		// entry must be Delete, and it is then chosen.
		list().getOnItemLongClickListener().onItemLongClick(list(), row(position), position, 0);
		shadowOf(Looper.getMainLooper()).idle();
		ListView menu = ShadowDialog.getLatestDialog().findViewById(ViewIds.context_menu_lv);
		assertEquals("Delete", menu.getAdapter().getItem(0));
		menu.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void contextDeleteRemovesOnePageOnlyAfterConfirming() throws Exception {
		modal.addItem(context, A, "Page A", null, TODAY + 1000);
		modal.addItem(context, B, "Page B", null, TODAY + 2000);
		start();
		await(List.of(day(TODAY, "Today"), "Page B", "Page A"), this::rows);

		chooseDeleteFromContextMenu(1);
		// button2 dismisses the confirmation and both items remain.
		clickDialogButton(ViewIds.button2);
		assertEquals(2, modal.countItems(context));

		chooseDeleteFromContextMenu(1);
		// button1 confirms, so B is marked SYNC_DELETE and drops out of the list.
		clickDialogButton(ViewIds.button1);
		await(List.of(day(TODAY, "Today"), "Page A"), this::rows);
		assertEquals(SyncAction.SYNC_DELETE, modal.getItem(context, B).getSyncState());
	}

	@Test
	public void syncButtonAsksForAFullSyncAndTurnsWhileTheRemoteSyncRuns() throws Exception {
		start();
		// Clears the services started so far, such as the one the app start triggers, so the next
		// started service is the button's request.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

		click(ViewIds.actbar_sync_button);
		Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CygReadSyncService.class.getName(), sync.getComponent().getClassName());
		assertEquals("com.orange.cygnus.reading.ACTION_SYNC", sync.getAction());
		assertEquals("full-sync-with-check", sync.getStringExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME"));

		ImageView button = activity().findViewById(ViewIds.actbar_sync_button);
		// A remote-items sync start makes the button an unclickable animation, and its completion
		// restores both.
		SyncNotifier.notifySyncStarted(context, SyncType.SYNC_TYPE_REMOTE_ITEMS);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(button.getDrawable() instanceof AnimationDrawable);
		assertFalse(button.isClickable());
		SyncNotifier.notifySyncCompleted(context, SyncType.SYNC_TYPE_REMOTE_ITEMS);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(button.getDrawable() instanceof AnimationDrawable);
		assertTrue(button.isClickable());
	}

	@Test
	public void storageNotReadyThenLowShowsTheirDialogs() throws Exception {
		// With storage removed before start, tapping a page shows the not-ready dialog and starts
		// no activity.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		modal.addItem(context, A, "Page A", null, TODAY + 1000);
		start();
		await(List.of(day(TODAY, "Today"), "Page A"), this::rows);

		list().performItemClick(row(1), 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity().getSupportFragmentManager().findFragmentByTag("alert-ext-not-ready"));
		assertNull(shadowOf(activity()).getNextStartedActivity());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Remounting with only 100 blocks and then broadcasting ACTION_MEDIA_MOUNTED makes the
		// screen show the low-space dialog.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(activity().getSupportFragmentManager().findFragmentByTag("alert-ext-low"));
	}

	@Test
	public void backLeavesEditModeFirstThenCloses() throws Exception {
		modal.addItem(context, A, "Page A", null, TODAY + 1000);
		start();
		await(List.of("All (1)", "Unread (1)"), this::filters);
		click(ViewIds.actbar_edit_button);
		assertTrue(activity().isEditing());

		// The first back only leaves edit mode; the second finishes the activity.
		activity().onBackPressed();
		assertFalse(activity().isEditing());
		assertFalse(activity().isFinishing());
		activity().onBackPressed();
		assertTrue(activity().isFinishing());
	}
}
