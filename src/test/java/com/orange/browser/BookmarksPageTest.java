/*
 * Each test starts BrowserActivity on about:blank and drives it through its controller. Visits
 * load pages into history, the AddBookmarkPage form writes bookmarks, and open builds the
 * bookmarks or history page from the intent the controller starts. rows renders every list row so
 * contents can be compared, and choose picks an entry from a row's long-press menu. The tests show
 * the menu entries as 1 open, 2 bookmark, 3 share, 4 copy and 5 remove.
 */
package com.orange.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import dep.browser.provider.BrowserStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The bookmarks and history pages over the browser store, and what their rows' menu does. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksPageTest {
	private static final String URL = "http://example.test/page";
	private static final String MARKED = "http://example.test/marked";

	private BrowserActivity activity;

	@Before
	public void start() {
		// AsyncTasks run their work at once on the calling thread, so store work started through
		// them is done before the next assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse("about:blank"))).setup().get();
	}

	private static void idle() {
		// Runs every task queued on the main looper, so posted work finishes before the caller
		// goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static WebView webView() {
		return BrowserController.tabControl.getCurrentTab().webView;
	}

	/** Loads url in the current tab, the page loading to its end; each visit a later time. */
	private void visit(String url) throws InterruptedException {
		// The shadow is told to fire the page-start and page-finish client callbacks on the next
		// load, so this loadUrl counts as a finished visit. The 2 ms sleep gives each visit a
		// distinct time, which the newest-first history order in the tests relies on.
		shadowOf(webView()).performSuccessfulPageLoadClientCallbacks();
		activity.controller.loadUrl(url);
		idle();
		Thread.sleep(2);
	}

	/** What the page's bookmark action (message 102) starts: the form over url and title. */
	private AddBookmarkPage form(String url, String title) {
		// The form is built straight from the url and title extras, with no page or controller
		// involved.
		Intent intent = new Intent(activity, AddBookmarkPage.class).putExtra("url", url).putExtra("title", title);
		return Robolectric.buildActivity(AddBookmarkPage.class, intent).setup().get();
	}

	/** The form's OK, as it was filled in. */
	private void bookmark(String url, String title) {
		form(url, title).findViewById(R.id.OK).performClick();
	}

	private BrowserBookmarksPage open(boolean history) {
		if (history) {
			activity.controller.showHistory();
		} else {
			activity.controller.showBookmarks();
		}
		// The controller only starts an intent; the page is built from that next started intent,
		// so it sees whatever extras the controller set.
		return Robolectric.buildActivity(BrowserBookmarksPage.class, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	/** The url of each row the page shows, and whether its star shows. */
	private static List<String> rows(BrowserBookmarksPage page) {
		idle();
		ListView list = page.getListView();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			BookmarkItem item = (BookmarkItem) list.getAdapter().getView(i, null, list);
			rows.add(item.getUrl() + (item.isBookmark() ? " *" : ""));
		}
		return rows;
	}

	/** Long-presses the row and picks the menu's entry. */
	private static void choose(BrowserBookmarksPage page, int row, int entry) {
		ListView list = page.getListView();
		// The long-click listener is called directly, with the row number as both position and id.
		// The item click then goes to the latest dialog, a CustomDialog, and the idle lets the
		// chosen entry's work finish.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(row, null, list), row, row);
		((CustomDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, entry, entry);
		idle();
	}

	/**
	 * Cancel finishes the form without saving, so the bookmarks list stays empty. A saved bookmark
	 * keeps the edited title rather than the one passed in, and entry 5 removes it and shows the
	 * removed toast.
	 */
	@Test
	public void bookmarkSavedWithItsEditedTitleIsListedUntilRemovedAndCancelSavesNothing() {
		AddBookmarkPage form = form(MARKED, "Marked");
		form.findViewById(R.id.cancel).performClick();
		assertTrue(form.isFinishing());
		assertEquals(Arrays.asList(), rows(open(false)));

		form = form(MARKED, "Marked");
		assertEquals(MARKED, ((TextView) form.findViewById(R.id.address)).getText().toString());
		((TextView) form.findViewById(R.id.title)).setText("Edited");
		form.findViewById(R.id.OK).performClick();
		assertTrue(form.isFinishing());
		BrowserBookmarksPage page = open(false);
		assertEquals(Arrays.asList(MARKED + " *"), rows(page));
		assertEquals("Edited", ((BookmarkItem) page.getListView().getAdapter().getView(0, null, null)).getTitle());

		choose(page, 0, 5);
		assertEquals(Arrays.asList(), rows(page));
		assertEquals(activity.getString(R.string.removed_from_bookmarks), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadedPageIsInHistoryAndVisitedUrlsUntilDeleted() throws Exception {
		visit(URL);
		visit(MARKED);
		// getVisitedHistory answers through a callback, and the array is sorted because its order
		// is not what is being checked.
		String[][] visited = new String[1][];
		shadowOf(webView()).getWebChromeClient().getVisitedHistory(urls -> visited[0] = urls);
		idle();
		Arrays.sort(visited[0]);
		assertArrayEquals(new String[] {MARKED, URL}, visited[0]);
		// The icon arrives after both visits, so it lands on MARKED, the newest history row, and
		// URL's row has no favicon. Visits alone add no bookmarks, so the bookmarks list is empty.
		shadowOf(webView()).getWebChromeClient().onReceivedIcon(webView(), Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
		BrowserBookmarksPage history = open(true);
		assertEquals(Arrays.asList(MARKED, URL), rows(history));
		assertEquals(16, history.getFavicon(0).getWidth());
		assertNull(history.getFavicon(1));
		assertEquals(Arrays.asList(), rows(open(false)));

		// Bookmarked from the history, the page stays a bookmark when it leaves the history.
		choose(history, 0, 2);
		assertEquals(Arrays.asList(MARKED + " *", URL), rows(history));
		choose(history, 0, 5);
		assertEquals(Arrays.asList(URL), rows(history));
		assertArrayEquals(new String[] {URL}, BrowserStore.getVisitedUrls(activity.getContentResolver()));
		assertEquals(Arrays.asList(MARKED + " *"), rows(open(false)));
	}

	@Test
	public void iconReceivedBeforeTheLoadEndsIsKeptInTheRowOfOneVisit() {
		idle();
		assertTrue(new File(activity.getApplicationInfo().dataDir, "app_icons").isDirectory()); // the icon database, opened at start
		WebView view = webView();
		// The callbacks are fired by hand so that the icon arrives between page start and page
		// finish. The history row still keeps the 16-pixel icon, and its visits column reads 1, so
		// the load was counted once.
		activity.controller.loadUrl(URL);
		shadowOf(view).getWebViewClient().onPageStarted(view, URL, null);
		shadowOf(view).getWebChromeClient().onReceivedIcon(view, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
		shadowOf(view).getWebViewClient().onPageFinished(view, URL);

		BrowserBookmarksPage history = open(true);
		assertEquals(Arrays.asList(URL), rows(history));
		assertEquals(16, history.getFavicon(0).getWidth());
		try (Cursor row = activity.getContentResolver().query(BrowserStore.BOOKMARKS_URI, new String[] {"visits"}, null, null, null)) {
			row.moveToFirst();
			assertEquals(1, row.getInt(0));
		}
	}

	@Test
	public void rowOpensInTheBrowserIsSharedAndCopied() {
		bookmark(MARKED, "Marked");
		BrowserBookmarksPage page = open(false);
		// Entry 1 opens the bookmark in a new tab, the second one, and finishes the page.
		choose(page, 0, 1);
		assertEquals(2, BrowserController.tabControl.tabs.size());
		assertEquals(MARKED, shadowOf(webView()).getLastLoadedUrl());
		assertTrue(page.isFinishing());

		page = open(false);
		// Entry 3 starts a chooser whose wrapped send intent carries the title as subject and the
		// url as text. Entry 4 puts the url on the clipboard.
		choose(page, 0, 3);
		Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Marked", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(MARKED, send.getStringExtra(Intent.EXTRA_TEXT));
		choose(page, 0, 4);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(MARKED, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		activity.controller.openTab("about:blank", null, true, true);
		// A plain row click, made after another tab was opened, loads the bookmark into the
		// current tab.
		page.getListView().performItemClick(null, 0, 0);
		idle();
		assertEquals(MARKED, shadowOf(webView()).getLastLoadedUrl());
	}

	@Test
	public void clearingTheHistoryInTheSettingsKeepsTheBookmarks() throws Exception {
		visit(URL);
		visit(MARKED);
		bookmark(MARKED, "Marked");
		PreferenceActivity settings = Robolectric.buildActivity(BrowserPreferencesPage.class).setup().get();
		idle();
		// The settings entry at position 2 asks for confirmation, and its positive button clears
		// the history.
		settings.getListView().performItemClick(null, 2, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Clearing may end after idle returns, so the loop polls up to 200 times with 10 ms
		// pauses, about 2 seconds, for the visited urls to empty before asserting.
		for (int i = 0; i < 200 && BrowserStore.getVisitedUrls(activity.getContentResolver()).length > 0; i++) {
			Thread.sleep(10);
		}
		assertEquals(0, BrowserStore.getVisitedUrls(activity.getContentResolver()).length);
		assertEquals(Arrays.asList(MARKED + " *"), rows(open(false)));
	}
}
