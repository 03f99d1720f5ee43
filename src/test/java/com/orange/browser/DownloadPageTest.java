/*
 * Each test starts BrowserActivity on about:blank, saves pages or links through its controller,
 * and uses await to wait on the downloads provider's rows, whose _data column gives the saved
 * file. open builds DownloadPage from the intent the controller starts, and rows, tap, opened,
 * choose and confirm read and drive its list. In that list, position 0 is the Today header and
 * newer downloads come first. saveHeld freezes the provider's worker to catch a download
 * mid-flight. Menu entries depend on row state: entry 1 pauses or resumes an unfinished row and
 * deletes a finished one, and entry 0 cancels an unfinished row and clears a failed one.
 */
package com.orange.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import dep.com.android.providers.downloads.Downloads;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Pages saved from the browser, fetched by the downloads provider from the stand-in web, and the download page's rows. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPageTest {
	private static final String FILE = "http://news.example.test/timetable.txt";
	private static final String IMAGE = "http://news.example.test/ferry.png";

	private BrowserActivity activity;
	private ActivityController<DownloadPage> page;

	@BeforeClass
	public static void startServer() throws Exception {
		// The server is started once for the whole class, before any test saves.
		StandInServer.start();
	}

	@Before
	public void start() {
		activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse("about:blank"))).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The function map's save of the page at url, a later time than the last download's. */
	private void save(String url) throws InterruptedException {
		// The 2 ms sleep gives each download a later time than the previous one, which the
		// newest-first row order relies on.
		Thread.sleep(2);
		activity.controller.loadUrl(url);
		activity.controller.savePage();
	}

	/** Saves url and holds the provider's worker at its first news of it until the test releases it. */
	private CompletableFuture<Void> saveHeld(String url) throws Exception {
		CompletableFuture<Void> reached = new CompletableFuture<>();
		CompletableFuture<Void> release = new CompletableFuture<>();
		// With a null handler, onChange runs on the thread that sends the notification, and a
		// thread with no looper is taken to be the provider's worker. Its first notification
		// completes reached and then blocks on release, so the download stops there until the test
		// completes release. After that, notifications pass straight through.
		activity.getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange) {
				if (Looper.myLooper() == null && !release.isDone()) {
					reached.complete(null);
					release.join();
				}
			}
		});
		save(url);
		// Waiting at most 10 seconds makes a worker that never notifies fail the test instead of
		// hanging it.
		reached.get(10, TimeUnit.SECONDS);
		return release;
	}

	/** Waits for a download row where the condition holds, and gives its _data. */
	private String await(String where, String... args) throws InterruptedException {
		// Polls up to 1000 times with 10 ms pauses, about 10 seconds, and returns the first
		// matching row's _data, the path of the saved file.
		for (int i = 0; i < 1000; i++) {
			try (Cursor row = activity.getContentResolver().query(Downloads.CONTENT_URI, new String[] {"_data"}, where, args, null)) {
				if (row.moveToFirst()) {
					return row.getString(0);
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("No download where " + where);
	}

	private static byte[] served(String url) throws Exception {
		return StandInServer.class.getClassLoader().getResourceAsStream("web/" + url.substring(7)).readAllBytes();
	}

	private DownloadPage open() {
		activity.controller.showDownloadManager();
		page = Robolectric.buildActivity(DownloadPage.class, shadowOf(activity).getNextStartedActivity()).setup();
		idle();
		return page.get();
	}

	/** What the list shows: each day, and each row's title and state. */
	private List<String> rows() {
		idle();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < page.get().list.getChildCount(); i++) {
			View row = page.get().list.getChildAt(i);
			TextView title = row.findViewById(R.id.download_title);
			// A child without a download_title is a day header and shows its own text. A download
			// row shows its title and status, as in "timetable.html: Download complete".
			rows.add(title == null ? ((TextView) row).getText().toString() : title.getText() + ": " + ((TextView) row.findViewById(R.id.complete_text)).getText());
		}
		return rows;
	}

	/** Taps the list's row at position. */
	private void tap(int position) {
		page.get().list.performItemClick(page.get().list.getChildAt(position), position, page.get().list.getItemIdAtPosition(position));
		idle();
	}

	/** What tapping the finished row at position opens. */
	private Intent opened(int position) {
		tap(position);
		// The view intent is started from the application, so it is read from the application's
		// shadow.
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view;
	}

	/** Long-presses the list's row at position and picks the entry of its menu. */
	private void choose(int position, int entry) {
		page.get().list.getChildAt(position).performLongClick();
		((CustomDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, entry, entry);
		idle();
	}

	private static void confirm(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void savedFileLandsOnDiskAndOpensFromToday() throws Exception {
		save(FILE);
		String data = await("status = 200");
		assertArrayEquals(served(FILE), Files.readAllBytes(new File(data).toPath()));
		open();
		// Saving the page turns the .txt name into timetable.html, which opens as text/html, while
		// the bytes on disk still match what is served.
		assertEquals(Arrays.asList("Today", "timetable.html: Download complete"), rows());

		Intent view = opened(1);
		assertEquals(Uri.fromFile(new File(data)), view.getData());
		assertEquals("text/html", view.getType());
	}

	@Test
	public void savedLinkOpensWithItsServedType() throws Exception {
		// Saving the link itself, with true, keeps the served name and type, timetable.txt and
		// text/plain.
		new SaveLinkMenuListener(activity, FILE, true).onMenuItemClick(null);
		await("status = 200");
		open();
		assertEquals(Arrays.asList("Today", "timetable.txt: Download complete"), rows());
		assertEquals("text/plain", opened(1).getType());
	}

	@Test
	public void twoSavesOfOneFileNameKeepBothFilesEachRowOpeningItsOwn() throws Exception {
		String news = "http://news.example.test/", blog = "http://blog.example.test/";
		save(news);
		File newsFile = new File(await("status = 200"));
		save(blog);
		// The second wait filters on the blog uri because the news row already has status 200.
		// Both index pages get the title downloadfile.html but separate files, and the newer blog
		// row comes first.
		File blogFile = new File(await("status = 200 AND uri = ?", blog));
		assertArrayEquals(served(news + "index.html"), Files.readAllBytes(newsFile.toPath()));
		assertArrayEquals(served(blog + "index.html"), Files.readAllBytes(blogFile.toPath()));

		open();
		assertEquals(Arrays.asList("Today", "downloadfile.html: Download complete", "downloadfile.html: Download complete"), rows());
		assertEquals(Uri.fromFile(blogFile), opened(1).getData());
		assertEquals(Uri.fromFile(newsFile), opened(2).getData());
	}

	@Test
	public void pausedDownloadStopsAndFinishesOnResume() throws Exception {
		// The worker is held at its first notification so that the pause through entry 1 reaches
		// the download before it ends. After release, the row gets control = 1, the partial file
		// is removed within the wait loop, and the row reads Paused. Entry 1 then resumes it, and
		// it finishes with the full served bytes at the same path.
		CompletableFuture<Void> release = saveHeld(FILE);
		open();
		choose(1, 1);
		release.complete(null);
		File data = new File(await("control = 1"));
		for (int i = 0; i < 1000 && data.exists(); i++) {
			Thread.sleep(10);
		}
		assertFalse(data.exists());
		assertEquals(Arrays.asList("Today", "timetable.html: Paused"), rows());

		choose(1, 1);
		await("status = 200");
		assertArrayEquals(served(FILE), Files.readAllBytes(data.toPath()));
	}

	@Test
	public void cancelOneThenCancelAllAsksForTwoAndRemovesTheUnfinished() throws Exception {
		save(FILE);
		await("status = 200");
		// Holding the worker keeps IMAGE unfinished while two more saves follow, so three
		// downloads are unfinished when the page opens. Entry 0 cancels the newest, leaving two,
		// the count the cancel-all dialog must name. Confirming and releasing then leaves only the
		// finished timetable row.
		CompletableFuture<Void> release = saveHeld(IMAGE);
		save("http://blog.example.test/img/garden.png");
		save("http://blog.example.test/");
		open();
		choose(1, 0);
		Menu menu = new RoboMenu(page.get());
		page.get().onCreateOptionsMenu(menu);
		page.get().onPrepareOptionsMenu(menu);
		MenuItem cancelAll = menu.findItem(R.id.download_menu_cancel_all);
		assertTrue(cancelAll.isEnabled());
		page.get().onOptionsItemSelected(cancelAll);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2"));
		confirm(AlertDialog.BUTTON_POSITIVE);
		release.complete(null);
		assertEquals(Arrays.asList("Today", "timetable.html: Download complete"), rows());
	}

	@Test
	public void withoutTheProviderTheMenuOpensEmpty() {
		// Registering null for the downloads authority leaves the page with no provider; preparing
		// the menu still returns true but shows no item.
		ShadowContentResolver.registerProviderInternal(Downloads.CONTENT_URI.getAuthority(), null);
		open();
		Menu menu = new RoboMenu(page.get());
		page.get().onCreateOptionsMenu(menu);
		assertTrue(page.get().onPrepareOptionsMenu(menu));
		assertFalse(menu.hasVisibleItems());
	}

	@Test
	public void deleteRemovesRowAndFileAndRowsOfGoneFilesGo() throws Exception {
		save(FILE);
		File first = new File(await("status = 200"));
		save(IMAGE);
		File second = new File(await("status = 200 AND title = ?", "ferry.html"));
		open();
		// Row 1 is ferry.html, the newer download. Entry 1 on a finished row asks to delete it,
		// and the positive button removes both the row and its file.
		choose(1, 1);
		confirm(AlertDialog.BUTTON_POSITIVE);
		assertFalse(second.exists());
		assertEquals(Arrays.asList("Today", "timetable.html: Download complete"), rows());

		// A file removed outside the page drops its row when the page pauses and resumes, and with
		// no rows left the Today header goes too.
		assertTrue(first.delete());
		page.pause().resume();
		assertEquals(Arrays.asList(), rows());
	}

	@Test
	public void failuresShowTheirErrorAFileErrorRetriesAndARowClears() throws Exception {
		save("http://news.example.test/missing.txt");
		await("status = 404");
		File folder = new File(Environment.getExternalStorageDirectory(), "Cygnus_Browser");
		// A plain file named Cygnus_Browser in external storage sits where the download folder
		// belongs, so the next save fails with status 492 and the file-error text. The newer
		// failure is listed above the 404 one.
		assertTrue(folder.createNewFile());
		save(FILE);
		await("status = 492");
		open();
		assertEquals(Arrays.asList("Today", "timetable.html: The file could not be saved", "missing.html: Download unsuccessful"), rows());

		tap(2);
		assertEquals(activity.getString(R.string.download_failed_generic_dlg_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		tap(1);
		assertEquals(activity.getString(R.string.download_file_error_dlg_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(folder.delete());
		// With the blocking file gone, the file-error dialog's negative button retries the
		// download, which now ends with the served bytes.
		confirm(AlertDialog.BUTTON_NEGATIVE);
		assertArrayEquals(served(FILE), Files.readAllBytes(new File(await("status = 200")).toPath()));

		// Entry 0 on the failed 404 row clears it and leaves the finished retry in place.
		choose(2, 0);
		assertEquals(Arrays.asList("Today", "timetable.html: Download complete"), rows());
	}
}
