/*
 * Calls the current tab's WebChromeClient by hand and checks the views it controls: the
 * geolocation prompt in the activity's layout and the tab's error console. Setup loads a page,
 * idles the looper and takes the chrome client from the tab's WebView, so each test triggers the
 * callbacks a page would. log posts an error-level message with a fixed source and line, so each
 * console row reads source:line, a newline, then the text.
 */
package com.orange.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the page asks of the browser: the geolocation prompt, and the console of its messages. */
@RunWith(RobolectricTestRunner.class)
public class PagePromptsTest {
	private BrowserActivity activity;
	private BrowserTab tab;
	private WebChromeClient chrome;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse("http://example.test/a"))).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		tab = BrowserController.tabControl.getCurrentTab();
		// The client installed on the tab's WebView; tests drive it directly in place of a page.
		chrome = shadowOf(tab.webView).getWebChromeClient();
	}

	private void log(String text) {
		chrome.onConsoleMessage(new ConsoleMessage(text, "http://example.test/app.js", 7, ConsoleMessage.MessageLevel.ERROR));
	}

	@Test
	public void theLocationPromptShowsTheOriginAndPassesTheAnswerOn() {
		List<String> answers = new ArrayList<>();
		GeolocationPermissionsPrompt prompt = activity.findViewById(R.id.geolocation_permissions_prompt);
		assertFalse(prompt.isShown());
		// The callback records origin, allow and retain in order, so the answers list shows what
		// each prompt passed on.
		chrome.onGeolocationPermissionsShowPrompt("http://maps.example.test/", (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
		assertTrue(prompt.isShown());
		assertEquals("maps.example.test/ asks for your location", ((TextView) prompt.findViewById(R.id.message)).getText().toString());
		prompt.findViewById(R.id.share_button).performClick();
		assertFalse(prompt.isShown());
		// Sharing with the remember box as first shown passes allow true and retain true, and
		// shows a toast.
		assertEquals(activity.getString(R.string.geolocation_permissions_prompt_toast_allowed), ShadowToast.getTextOfLatestToast());

		chrome.onGeolocationPermissionsShowPrompt("https://maps.example.test/", (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
		((CheckBox) prompt.findViewById(R.id.remember)).setChecked(false);
		prompt.findViewById(R.id.dont_share_button).performClick();
		// Denying shows no toast, so the count stays at the single one from sharing.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(Arrays.asList("http://maps.example.test/ true true", "https://maps.example.test/ false false"), answers);

		// A null callback must not fail, and the hide callback closes the prompt.
		chrome.onGeolocationPermissionsShowPrompt("http://maps.example.test/", null);
		chrome.onGeolocationPermissionsHidePrompt();
		assertFalse(prompt.isShown());
	}

	@Test
	public void theConsoleListsThePagesMessagesUntilTheNextPage() {
		ViewGroup frame = activity.findViewById(R.id.error_console);
		// Two errors leave the console showing only its header with the list hidden, yet the list
		// adapter already holds both.
		log("boom");
		log("bang");
		ListView list = tab.errorConsole.findViewById(R.id.error_console_list_id);
		assertTrue(tab.errorConsole.findViewById(R.id.error_console_header_id).isShown());
		assertFalse(list.isShown());
		assertEquals(2, list.getCount());
		// Position 1 renders the second message, bang.
		assertEquals("http://example.test/app.js:7\nbang", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

		// Starting a new page in the tab clears its messages.
		shadowOf(tab.webView).getWebViewClient().onPageStarted(tab.webView, "http://example.test/b", null);
		assertEquals(0, tab.errorConsole.getMessageCount());

		// Opening a tab replaces the frame's single child with the new current tab's console.
		activity.controller.openTab("http://example.test/c", tab, true, false);
		assertEquals(1, frame.getChildCount());
		assertSame(BrowserController.tabControl.getCurrentTab().errorConsole, frame.getChildAt(0));
	}

	@Test
	public void theHeaderOpensAndClosesTheConsoleWhoseScriptRunsInThePage() {
		log("boom");
		ErrorConsoleView console = tab.errorConsole;
		console.findViewById(R.id.error_console_header_id).performClick();
		// One header click sets mode 1 with the list shown; the second click below returns to mode
		// 0 with it hidden.
		assertEquals(1, console.getDisplayMode());
		assertTrue(console.findViewById(R.id.error_console_list_id).isShown());
		((EditText) console.findViewById(R.id.error_console_eval_text_id)).setText("alert(1)");
		console.findViewById(R.id.error_console_eval_button_id).performClick();
		// Evaluating loads the typed text as a javascript: url on the tab's WebView, with
		// JavaScript enabled.
		assertEquals("javascript:alert(1)", shadowOf(tab.webView).getLastLoadedUrl());
		assertTrue(tab.webView.getSettings().getJavaScriptEnabled());
		console.findViewById(R.id.error_console_header_id).performClick();
		assertEquals(0, console.getDisplayMode());
		assertFalse(console.findViewById(R.id.error_console_list_id).isShown());
	}
}
