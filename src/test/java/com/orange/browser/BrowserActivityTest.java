/*
 * Each test launches BrowserActivity through Robolectric with an ACTION_MAIN intent and the given
 * data, idles the main looper, then inspects the current tab's WebView shadow and the activity's
 * views. StopRecordingWebView is installed only for the handler test, through its Config, to see
 * whether stopLoading ran. The last test calls the static getFileMd5 with no activity.
 */
package com.orange.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	/** Records stopLoading, which ShadowWebView leaves out. */
	@Implements(WebView.class)
	public static class StopRecordingWebView extends ShadowWebView {
		/**
		 * Becomes true once stopLoading reaches this shadow, which Robolectric calls in place of
		 * WebView's method because of the Implementation annotation.
		 */
		boolean stopped;

		@Implementation
		protected void stopLoading() {
			stopped = true;
		}
	}

	private static BrowserActivity start(Uri data) {
		Intent intent = new Intent(Intent.ACTION_MAIN, data);
		BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
		// Idling lets the startup work posted during setup, such as the first load, finish before
		// any check.
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static WebView webView() {
		return BrowserController.tabControl.getCurrentTab().webView;
	}

	@Test
	public void launcherLoadsTheIntentUrlElseTheHomePage() {
		BrowserActivity activity = start(Uri.parse("http://example.test/"));
		assertEquals("http://example.test/", shadowOf(webView()).getLastLoadedUrl());
		assertTrue(activity.findViewById(R.id.bottom_button_home).isEnabled());

		// Without data, the home page string is loaded and the home button is disabled, unlike the
		// url case above.
		activity = start(null);
		assertEquals(activity.getString(R.string.homepage_base), shadowOf(webView()).getLastLoadedUrl());
		assertFalse(activity.findViewById(R.id.bottom_button_home).isEnabled());
	}

	@Test
	@Config(shadows = StopRecordingWebView.class)
	public void mainHandlerLoadsStopsAndReloads() {
		start(Uri.parse("http://example.test/"));
		// Message 1001 with a url loads it, 1002 stops loading, and 1003 with a tab reloads it.
		// All three are queued first and run in order by the single idle below.
		BrowserController.mainHandler.obtainMessage(1001, "http://other.test/").sendToTarget();
		BrowserController.mainHandler.sendEmptyMessage(1002);
		BrowserController.mainHandler.obtainMessage(1003, BrowserController.tabControl.getCurrentTab()).sendToTarget();
		idle();

		StopRecordingWebView shadow = Shadow.extract(webView());
		assertEquals("http://other.test/", shadow.getLastLoadedUrl());
		assertTrue(shadow.stopped);
		assertEquals(1, shadow.getReloadInvocations());
	}

	@Test
	public void bottomBarFollowsTheCurrentTab() {
		BrowserActivity activity = start(Uri.parse("http://example.test/"));
		View back = activity.findViewById(R.id.bottom_button_backward);
		View forward = activity.findViewById(R.id.bottom_button_forward);
		assertFalse(back.isEnabled());
		assertFalse(forward.isEnabled());

		// Two pushed entries leave the tab at b with a before it, so back is enabled and forward
		// stays off. Going back to a, the first entry, flips both.
		ShadowWebView web = shadowOf(webView());
		web.pushEntryToHistory("http://a.test/");
		web.pushEntryToHistory("http://b.test/");
		web.getWebViewClient().onPageFinished(webView(), "http://b.test/");
		idle();
		assertTrue(back.isEnabled());
		assertFalse(forward.isEnabled());

		back.performClick();
		web.getWebViewClient().onPageFinished(webView(), "http://a.test/");
		idle();
		assertFalse(back.isEnabled());
		assertTrue(forward.isEnabled());

		// The progress callback writes its percent into the progress view, so 40 shows as "40%".
		web.getWebChromeClient().onProgressChanged(webView(), 40);
		assertEquals("40%", ((TextView) activity.findViewById(R.id.progress)).getText().toString());
	}

	@Test
	public void fileMd5IsUpperCaseHexOrNullWithoutAFile() throws Exception {
		// The digest of the three bytes of "abc" is compared as uppercase hex, and a path with no
		// file gives null.
		File file = File.createTempFile("md5", null);
		Files.write(file.toPath(), "abc".getBytes("US-ASCII"));
		assertEquals("900150983CD24FB0D6963F7D28E17F72", BrowserActivity.getFileMd5(file.getPath()));
		assertNull(BrowserActivity.getFileMd5(file.getPath() + ".missing"));
	}
}
