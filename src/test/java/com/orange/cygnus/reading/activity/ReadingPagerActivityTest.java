/*
 * Robolectric tests that drive ReadingPagerActivity the way the list opens it: through an intent
 * carrying the view-articles action, a url and a read state. Each test first saves list rows and
 * article files through the real database modal and a sync task, then opens the activity. The
 * loaders work on background threads, so each test polls with await while advancing the main
 * looper until the pager's adapter or the current page's WebView reaches the expected state. Only
 * after that does a test click views, move the pager or pause the controller. Tests that reopen
 * the activity destroy the controller first and read back what the first activity stored.
 */
package com.orange.cygnus.reading.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.orange.cygnus.reading.ColorRes;
import com.orange.cygnus.reading.CygReadSyncService;
import com.orange.cygnus.reading.DrawableIds;
import com.orange.cygnus.reading.ViewIds;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.sync.tasks.BaseSingleArticleSyncTask;
import com.orange.cygnus.reading.ui.ReadingModePagerAdapter;
import com.orange.cygnus.reading.ui.fragment.ReadingModeFragment;

/** The reading pages, opened by their action on a page of the list. */
@RunWith(RobolectricTestRunner.class)
public class ReadingPagerActivityTest {

	/**
	 * Page urls shared by every test; the last letter of each also feeds the article id in
	 * storeArticle.
	 */
	private static final String A = "http://example.test/a", B = "http://example.test/b", C = "http://example.test/c";

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Writes the rows that the opened activity later reads back and updates, so tests can check
	 * its state afterwards.
	 */
	private final ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();
	/**
	 * Assigned by open; reopening replaces it, so destroy the old one first.
	 */
	private ActivityController<ReadingPagerActivity> controller;

	@Before
	public void storageReadyAndTasksInPlace() {
		// Runs every AsyncTask on the calling thread, so storeArticle's sync task has saved its
		// row before execute returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Reports external storage as mounted before any activity is built.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Pages A, B, C saved in that order, so the list shows C, B, A; each with its article. */
	private void savePages(String... articleUrls) throws Exception {
		// Increasing times 1000 < 2000 < 3000 give the newest-first order C, B, A that the page
		// lists below expect.
		modal.addItem(context, A, "Page A", null, 1000);
		modal.addItem(context, B, "Page B", null, 2000);
		modal.addItem(context, C, "Page C", null, 3000);
		// Only the urls passed get an article; calling with none leaves every page without one,
		// which the missing-article test relies on.
		for (String url : articleUrls) {
			storeArticle(url);
		}
	}

	/** What the sync stores for a url: its article file and row, linked to its page. */
	private void storeArticle(String url) throws Exception {
		// The file name comes from the url's hashCode, so each url writes its own file in the
		// app's files dir.
		File file = new File(context.getFilesDir(), url.hashCode() + ".html");
		Files.writeString(file.toPath(), html(url));
		// Overrides fetchArticle to build the article locally rather than fetch it, so the task's
		// own saving and linking run on known data.
		new BaseSingleArticleSyncTask(url) {
			@Override
			protected ReadingArticleObject fetchArticle(Context c, Bundle syncResult) {
				ReadingArticleObject article = new ReadingArticleObject(c);
				// The id is 100 plus the char code of the url's last letter, e.g. 'a' (97) gives
				// 197 and 'c' (99) gives 199, so each page gets a distinct id.
				article.setArticleId(100 + url.charAt(url.length() - 1));
				article.setArticleUrl(url);
				article.setResolvedUrl(url);
				article.setArticleFileUri(file.getPath());
				article.setArticle(true);
				article.setWordCount(2);
				saveArticle(c, article);
				return article;
			}
		}.execute(context);
	}

	/**
	 * Used both to write the file and as the expected WebView data, so await compares against the
	 * exact article content.
	 */
	private static String html(String url) {
		return "<div id=\"less\">Article of " + url + "</div>";
	}

	/**
	 * With read state 1 the first test sees only pages still in state 1; with 3 every saved page
	 * is listed.
	 */
	private void open(String url, int readState) throws Exception {
		Intent intent = new Intent("com.orange.cygnus.reading.ACTION_VIEW_ARTICLES")
				.putExtra("com.orange.cygnus.reading.EXTRA_SEARCH_URL", url)
				.putExtra("com.orange.cygnus.reading.EXTRA_READ_STATE", readState);
		// Resolves the action through the package manager first, so the test fails if the manifest
		// stops routing it to this activity.
		String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		assertEquals(ReadingPagerActivity.class.getName(), name);
		controller = Robolectric.buildActivity(ReadingPagerActivity.class, intent).setup();
	}

	private ReadingPagerActivity activity() {
		return controller.get();
	}

	/** Waits for the loaders' background threads while the main looper runs. */
	private <T> void await(T expected, Supplier<T> actual) throws InterruptedException {
		// At most 1000 rounds, each with 10 ms of real sleep for the loader threads and 100 ms of
		// main-looper time; the final assert then reports the last value seen.
		for (int i = 0; i < 1000 && !expected.equals(actual.get()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals(expected, actual.get());
	}

	private List<String> pages() {
		// Lists each adapter position's url in order, so an index here matches the pager's current
		// item.
		ReadingModePagerAdapter adapter = (ReadingModePagerAdapter) activity().pager.getAdapter();
		List<String> urls = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			urls.add(adapter.getItemObject(i).getUrl());
		}
		return urls;
	}

	private WebView webView() {
		Fragment page = (Fragment) activity().pager.getAdapter().instantiateItem(activity().pager, activity().pager.getCurrentItem());
		return page.getView().findViewById(ViewIds.webview);
	}

	private String shownHtml() {
		WebView webView = webView();
		// Null while there is no WebView or nothing has been loaded with loadDataWithBaseURL yet,
		// so await keeps polling instead of failing.
		return webView == null || shadowOf(webView).getLastLoadDataWithBaseURL() == null ? null
				: shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	private void click(int id) {
		// performClick returns true only when a click listener ran, so this checks that the button
		// is wired; idle then runs any work it posted.
		assertTrue(activity().findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensTheTappedPageAmongTheFilterPagesAndShowsItsArticle() throws Exception {
		savePages(A, B, C);
		// Marking A read (state 2) leaves C and B for read state 1, with the tapped B at index 1.
		modal.updateItems(context, new String[] { A }, 2);

		open(B, 1);

		await(List.of(C, B), this::pages);
		assertEquals(1, activity().pager.getCurrentItem());
		await(html(B), this::shownHtml);

		// Switching without animation moves straight to C, whose article must then load.
		activity().pager.setCurrentItem(0, false);
		await(html(C), this::shownHtml);
	}

	@Test
	public void leavingMarksTheViewedPagesRead() throws Exception {
		savePages(A, B, C);
		// Opening on C starts at index 0; moving to index 1 views B, and A is never shown.
		open(C, 3);
		await(List.of(C, B, A), this::pages);

		activity().pager.setCurrentItem(1, false);
		controller.pause();
		shadowOf(Looper.getMainLooper()).idle();

		// Pausing marks the viewed C and B read (2) and leaves A unread (1).
		assertEquals(2, modal.getItem(context, C).getState());
		assertEquals(2, modal.getItem(context, B).getState());
		assertEquals(1, modal.getItem(context, A).getState());
	}

	@Test
	public void nightModeAndFontSizeChangeTheSettingsAndFontSizePersists() throws Exception {
		savePages(C);
		open(C, 3);
		await(html(C), this::shownHtml);

		// Night mode changes the setting, the content background colour, the button's drawable and
		// the class the page's script sets.
		click(ViewIds.actbar_rmode_day_night_btn);
		assertTrue(activity().getSettings().isNightMode());
		assertEquals(context.getColor(ColorRes.night_background),
				((ColorDrawable) activity().findViewById(android.R.id.content).getBackground()).getColor());
		ImageView dayNight = activity().findViewById(ViewIds.actbar_rmode_day_night_btn);
		assertEquals(DrawableIds.ic_mode_night, shadowOf(dayNight.getDrawable()).getCreatedFromResId());
		assertTrue(shadowOf(webView()).getLastLoadedUrl().endsWith("className=\"night\";"));

		click(ViewIds.actbar_rmode_font_size_btn);
		View panel = activity().findViewById(ViewIds.actbar_rmode_font_size_adjustment);
		assertEquals(View.VISIBLE, panel.getVisibility());
		((SeekBar) panel.findViewById(ViewIds.fs_adj_seek)).setProgress(15);
		assertEquals(25, activity().getSettings().getFontSize());
		assertEquals(25, webView().getSettings().getDefaultFontSize());

		// After a full teardown and reopen, the font size and the seek bar position are kept while
		// night mode is off again.
		controller.pause().stop().destroy();
		open(C, 3);
		assertEquals(25, activity().getSettings().getFontSize());
		assertEquals(15, ((SeekBar) activity().findViewById(ViewIds.fs_adj_seek)).getProgress());
		assertFalse(activity().getSettings().isNightMode());
	}

	@Test
	public void missingArticleIsAskedOfTheSyncServiceAndShownWhenItsSyncCompletes() throws Exception {
		// No articles are stored, so opening A must ask the sync service for one.
		savePages();
		open(A, 3);
		await(List.of(C, B, A), this::pages);

		Intent sync = null;
		// Up to 100 rounds of 100 ms looper time, scanning every started service for a
		// single-article sync of A; if none is found, sync stays null and the next line fails.
		for (int i = 0; i < 100 && sync == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
				if ("single-article-sync".equals(started.getStringExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME"))
						&& A.equals(started.getStringExtra("com.orange.cygnus.reading.EXTRA_URL"))) {
					sync = started;
				}
			}
		}
		assertEquals(CygReadSyncService.class.getName(), sync.getComponent().getClassName());
		assertEquals("com.orange.cygnus.reading.ACTION_SYNC", sync.getAction());

		// Storing the article plays the finished sync, after which the open page shows it without
		// reopening.
		storeArticle(A);
		await(html(A), this::shownHtml);
	}

	@Test
	public void tappedLinksResolveAgainstThePageKeepingTheirEncoding() throws Exception {
		savePages(A);
		open(A, 3);
		await(html(A), this::shownHtml);
		// Each link resolves against the page's current url: the percent-encoded %26 is kept,
		// "#top" adds a fragment, and "c" replaces the last path segment.
		ReadingModeFragment page = (ReadingModeFragment) activity().pager.getAdapter().instantiateItem(activity().pager, activity().pager.getCurrentItem());
		// each link is tapped on the page the one before opened
		String[][] links = { { "/news/b?q=x%26y", "http://example.test/news/b?q=x%26y" },
				{ "#top", "http://example.test/news/b?q=x%26y#top" }, { "c", "http://example.test/news/c" } };
		for (String[] link : links) {
			// A true result means the fragment handles the link itself and updates its url instead
			// of letting the WebView navigate.
			assertTrue(shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), link[0]));
			assertEquals(link[1], page.getUrl());
		}
	}

	@Test
	public void toolbarSharesTheUrlThroughAChooserAndGoesToTheList() throws Exception {
		savePages(B);
		open(B, 3);
		// The list still holds C, B and A, so opening B must land on index 1.
		await(1, () -> activity().pager.getCurrentItem());

		click(ViewIds.actbar_rmode_share_btn);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps a share intent whose text is the page url.
		assertEquals(B, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

		// The list button starts the reading-list action and finishes this activity.
		click(ViewIds.actbar_rmode_list_btn);
		assertEquals("com.orange.cygnus.reading.ACTION_READING_LIST",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		assertTrue(activity().isFinishing());
	}

	@Test
	public void highlightsHelpShowsFirstThenTheArticlesHelpAndNeitherAgain() throws Exception {
		savePages(C);
		open(C, 3);
		await(html(C), this::shownHtml);
		// Advances 500 ms for the highlights help to appear after the article shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(activity().highlightsHelp.isShown());

		// A finished page does not bring the articles help while the highlights help is still
		// shown; closing that one brings it.
		shadowOf(webView()).getWebViewClient().onPageFinished(webView(), "");
		assertEquals(null, activity().articlesHelp);
		activity().highlightsHelp.findViewById(ViewIds.help_close_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity().highlightsHelp.isShown());
		assertTrue(activity().articlesHelp.isShown());

		// After reopening, neither help is created, even after the page finishes and a further
		// second passes.
		controller.pause().stop().destroy();
		open(C, 3);
		await(html(C), this::shownHtml);
		shadowOf(webView()).getWebViewClient().onPageFinished(webView(), "");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(null, activity().highlightsHelp);
		assertEquals(null, activity().articlesHelp);
	}
}
