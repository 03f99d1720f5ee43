/*
 * Checks the page's long-press menu: a hit test type and extra are set on the current tab's
 * WebView, its long-click listener shows a CustomDialog of entries, and clicking an entry by
 * position must open a tab, queue a download, start an activity or fill the clipboard.
 * FocusNodeWebView replaces requestFocusNodeHref, so image entries get a link, a title and a
 * source derived from that hit. Positions follow the order of entries built for each type, so
 * reordering the menu changes which position each test picks.
 */
package com.orange.browser;

import static android.webkit.WebView.HitTestResult.EMAIL_TYPE;
import static android.webkit.WebView.HitTestResult.GEO_TYPE;
import static android.webkit.WebView.HitTestResult.IMAGE_TYPE;
import static android.webkit.WebView.HitTestResult.PHONE_TYPE;
import static android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE;
import static android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
import static android.webkit.WebView.HitTestResult.UNKNOWN_TYPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import dep.com.android.providers.downloads.Downloads;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Installs FocusNodeWebView as the shadow of every WebView these tests create.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageContextMenuTest.FocusNodeWebView.class)
public class PageContextMenuTest {
	/**
	 * The link reported around an image in a link, and the target of plain link hits.
	 */
	private static final String LINK = "http://link.test/file.zip";
	private static final String IMAGE = "http://link.test/a.png";

	/** Answers requestFocusNodeHref as a page does: the link around the hit image, else "", and the image. */
	@Implements(WebView.class)
	public static class FocusNodeWebView extends ShadowWebView {
		@RealObject
		WebView real;

		@Implementation
		protected void requestFocusNodeHref(Message msg) {
			WebView.HitTestResult hit = real.getHitTestResult();
			// Only an image inside a link gets LINK as url, so the same copy entry yields LINK
			// there and IMAGE for a bare image.
			msg.getData().putString("url", hit.getType() == SRC_IMAGE_ANCHOR_TYPE ? LINK : "");
			msg.getData().putString("title", "Title");
			msg.getData().putString("src", hit.getExtra());
			// Sending delivers the bundle to the handler the browser passed in, which then
			// performs the chosen entry.
			msg.sendToTarget();
		}
	}

	private BrowserActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse("http://example.test/"))).setup().get();
	}

	private static WebView webView() {
		// tabControl is static, so this reads whichever tab is current, including one a menu entry
		// just opened.
		return BrowserController.tabControl.getCurrentTab().webView;
	}

	/** A long press on the page reaches the WebView's long-click listener. */
	private static boolean longPress() {
		// Calls the listener directly; its result says whether the press was handled, false when
		// no menu applies.
		return shadowOf(webView()).getOnLongClickListener().onLongClick(webView());
	}

	/** Long-presses the page where the hit test names type and extra, and picks the entry at position. */
	private static CustomDialog choose(int type, String extra, int position) {
		shadowOf(webView()).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
		assertTrue(longPress());
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		// Clicks by adapter position; the id is given the same value and no row view is needed.
		dialog.getListView().performItemClick(null, position, position);
		// Runs what the click posted, such as the focus-node message, before checking that the
		// dialog closed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		return dialog;
	}

	private String clip() {
		// Throws if nothing was copied, since getPrimaryClip then returns null.
		return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}

	private List<ShadowContentResolver.InsertStatement> downloads() {
		// Every insert at any uri, in order; each test starts with none, so index 0 is the first
		// download queued.
		return shadowOf(activity.getContentResolver()).getInsertStatements();
	}

	@Test
	public void linkOpensInNewTabSavesAndGoesToAnotherApp() {
		// Entry 0 on a link opens it in a second tab that becomes current, so webView() now
		// returns the new tab's view.
		CustomDialog dialog = choose(SRC_ANCHOR_TYPE, LINK, 0);
		assertEquals(activity.getString(R.string.contextmenu_savelink), dialog.getListView().getAdapter().getItem(1));
		assertEquals(2, BrowserController.tabControl.tabs.size());
		assertEquals(LINK, shadowOf(webView()).getLastLoadedUrl());

		choose(SRC_ANCHOR_TYPE, LINK, 1);
		// A javascript: link is not downloaded, so only one insert follows the two save choices.
		choose(SRC_ANCHOR_TYPE, "javascript:void(0)", 1);
		assertEquals(1, downloads().size());
		assertEquals(Downloads.CONTENT_URI, downloads().get(0).getUri());
		assertEquals(LINK, downloads().get(0).getContentValues().getAsString("uri"));

		// Entry 2 hands the link to another app with ACTION_VIEW.
		choose(SRC_ANCHOR_TYPE, LINK, 2);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(LINK, view.getDataString());

		shadowOf(webView()).setHitTestResult(ShadowWebView.createHitTestResult(UNKNOWN_TYPE, null));
		// An unknown hit shows no menu and leaves the press unhandled.
		assertFalse(longPress());
	}

	@Test
	public void imageActsOnTheNodeTheWebViewReports() {
		choose(SRC_IMAGE_ANCHOR_TYPE, IMAGE, 3);
		assertEquals(LINK, clip());
		choose(IMAGE_TYPE, IMAGE, 3);
		assertEquals(IMAGE, clip());

		// On a bare image, entry 1 starts AddBookmarkPage with the reported src as url and the
		// reported title.
		choose(IMAGE_TYPE, IMAGE, 1);
		Intent bookmark = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddBookmarkPage.class.getName(), bookmark.getComponent().getClassName());
		assertEquals(IMAGE, bookmark.getStringExtra("url"));
		assertEquals("Title", bookmark.getStringExtra("title"));

		// Entry 4 on a bare image queues the image source as a download.
		choose(IMAGE_TYPE, IMAGE, 4);
		assertEquals(IMAGE, downloads().get(0).getContentValues().getAsString("uri"));

		// On an image inside a link, entry 1 opens LINK in a new tab and entry 4 then loads the
		// image itself in that current tab.
		choose(SRC_IMAGE_ANCHOR_TYPE, IMAGE, 1);
		assertEquals(2, BrowserController.tabControl.tabs.size());
		assertEquals(LINK, shadowOf(webView()).getLastLoadedUrl());
		choose(SRC_IMAGE_ANCHOR_TYPE, IMAGE, 4);
		assertEquals(IMAGE, shadowOf(webView()).getLastLoadedUrl());
	}

	@Test
	public void phoneDialsOrCopiesMailAndAddressOpenTheirApps() {
		// Entry 0 on a phone number views a tel: uri; entry 2 copies the bare number.
		choose(PHONE_TYPE, "5551234", 0);
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:5551234", dial.getDataString());
		choose(PHONE_TYPE, "5551234", 2);
		assertEquals("5551234", clip());

		choose(EMAIL_TYPE, "a@b.test", 0);
		assertEquals("mailto:a@b.test", shadowOf(activity).getNextStartedActivity().getDataString());
		choose(GEO_TYPE, "1 Main St", 0);
		// The address is form-encoded into the query after a 0,0 position, so 1 Main St becomes
		// q=1+Main+St.
		assertEquals("geo:0,0?q=1+Main+St", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
