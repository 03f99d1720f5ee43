/*
 * Tests WebInterfaceTestActivity's WebView: the list asset it loads, the ReadingJsInterface
 * registered as readingInterface, its alert handling and the favicon content provider. The setup
 * builds the activity and takes the interface from the WebView's shadow, so tests call the Java
 * side directly instead of running the page's script. getReadingList returns JSON, which the tests
 * parse with Gson into ReadingItemSummary arrays.
 */
package com.orange.cygnus.reading.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.activity.ReadingPagerActivity;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;

/** The web list page: its script lists the reading list through readingInterface, with favicons from the provider. */
@RunWith(RobolectricTestRunner.class)
public class WebInterfaceTestActivityTest {

	private static final String A = "http://example.test/a", B = "http://example.test/b", C = "http://example.test/c";

	private final Context context = RuntimeEnvironment.getApplication();
	private WebView webView;
	private ShadowWebView page;
	private ReadingJsInterface readingInterface;

	@Before
	public void openPage() {
		// Runs AsyncTasks inline on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		WebInterfaceTestActivity activity = Robolectric.buildActivity(WebInterfaceTestActivity.class).setup().get();
		webView = activity.webView;
		page = shadowOf(webView);
		// The cast fails if the object registered under this name is not a ReadingJsInterface.
		readingInterface = (ReadingJsInterface) page.getJavascriptInterface("readingInterface");
	}

	@Test
	public void pageLoadsTheListAssetAndFillsIt() throws Exception {
		assertEquals("file:///android_asset/reading_list.html", page.getLastLoadedUrl());
		try (InputStream in = context.getAssets().open("reading_list.html")) {
			String html = new String(in.readAllBytes());
			assertTrue(html.contains("function fillReadingList()"));
			assertTrue(html.contains("readingInterface.getReadingList("));
			assertTrue(html.contains("readingInterface.viewArticle("));
		}
		// The page's script sees only annotated methods on the SDK the manifest targets.
		assertNotNull(ReadingJsInterface.class.getMethod("getReadingList", int.class).getAnnotation(JavascriptInterface.class));
		assertNotNull(ReadingJsInterface.class.getMethod("viewArticle", String.class).getAnnotation(JavascriptInterface.class));

		// Finishing the page loads a javascript: url that calls the script's fill function.
		page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());

		assertEquals("javascript:fillReadingList()", page.getLastLoadedUrl());
	}

	@Test
	public void pageAlertIsShownAndAnswered() {
		boolean[] answered = { false };
		// The JsResult records its confirmation; the client returning true, showing a toast with
		// the text and confirming means it handled the alert itself.
		assertTrue(page.getWebChromeClient().onJsAlert(webView, page.getLastLoadedUrl(), "Saved", new JsResult(result -> answered[0] = true)));
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertTrue(answered[0]);
	}

	@Test
	public void listHoldsSavedItemsNewestFirstUpToN() {
		ReadingItemObjectDatabaseModal modal = new ReadingItemObjectDatabaseModal();
		modal.addItem(context, A, "Page A", null, 1000);
		// B has no title, so its summary's title falls back to its url.
		modal.addItem(context, B, null, null, 2000);
		modal.addItem(context, C, "Page C", null, 3000);
		modal.addItem(context, "http://example.test/gone", "Gone", null, 4000);
		// The deleted item must not appear in the list.
		modal.deleteItem(context, "http://example.test/gone");

		// A limit of 2 gives the two newest remaining items, C then B.
		ReadingItemSummary[] list = new Gson().fromJson(readingInterface.getReadingList(2), ReadingItemSummary[].class);

		assertEquals(2, list.length);
		assertEquals("Page C", list[0].title);
		assertEquals(B, list[1].title);
		assertEquals(B, list[1].url);
		assertEquals("example.test", list[1].host);
		// A limit of 5 gives only the 3 remaining items.
		assertEquals(3, new Gson().fromJson(readingInterface.getReadingList(5), ReadingItemSummary[].class).length);
	}

	@Test
	public void tapOpensTheReaderOnTheUrl() {
		readingInterface.viewArticle(A);

		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ReadingPagerActivity.class.getName(),
				context.getPackageManager().resolveActivity(started, 0).activityInfo.name);
		assertEquals(A, started.getStringExtra("com.orange.cygnus.reading.EXTRA_SEARCH_URL"));
	}

	@Test
	public void providerHandsOutAHostsFaviconAndNothingOutsideTheFolder() throws Exception {
		// One icon sits in the host's folder and another in the parent folder, to check that the
		// provider stays inside the favicon folder.
		File favicons = new File(ReadingPaths.getFaviconsDir(context));
		new File(favicons, "example.test").mkdirs();
		Files.write(new File(favicons, "example.test/favicon.ico").toPath(), new byte[] {1, 2, 3});
		Files.write(new File(favicons.getParentFile(), "favicon.ico").toPath(), new byte[] {9});
		ContentResolver resolver = context.getContentResolver();

		// Read through the descriptor without closing it: Robolectric's close needs java.io opened to it.
		ParcelFileDescriptor icon = resolver.openFileDescriptor(Uri.parse("content://com.orange.cygnus.reading.javascript/example.test"), "rw");
		assertArrayEquals(new byte[] {1, 2, 3}, new FileInputStream(icon.getFileDescriptor()).readAllBytes());
		assertThrows(IOException.class, () -> new FileOutputStream(icon.getFileDescriptor()).write(0));
		// A ".." path does not reach the icon in the parent folder; it fails with
		// FileNotFoundException.
		assertThrows(FileNotFoundException.class,
				() -> resolver.openFileDescriptor(Uri.parse("content://com.orange.cygnus.reading.javascript/.."), "r"));
	}
}
