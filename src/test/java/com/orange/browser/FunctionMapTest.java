/*
 * Drives the browser's menu panel of function buttons under Robolectric and checks what each
 * button hands to the controller: started activities, download rows, dialogs, the full-screen
 * setting and finishing. Each test starts a BrowserActivity whose intent data is URL, so share,
 * save and page info can be checked against that address. The helpers follow one pattern: act,
 * then run the main looper through idle so posted work settles before asserting. press opens the
 * panel with the Menu key only when it is closed, because a second Menu key press closes it again.
 */
package com.orange.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import dep.com.android.providers.downloads.Downloads;

import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Menu key's function map: each button does its job through the controller. */
@RunWith(RobolectricTestRunner.class)
public class FunctionMapTest {
	/**
	 * The page every test opens; share, save and page info must report this exact address.
	 */
	private static final String URL = "http://example.test/page";

	private BrowserActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse(URL))).setup().get();
		idle();
	}

	private static void idle() {
		// Runs the main looper's tasks due within one second of fake time, so delayed posts also
		// run, not only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void menuKey() {
		// Only a down event is sent; the tests rely on it alone to toggle the panel open or shut.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle();
	}

	/** Opens the menu when it is closed and presses the button. */
	private void press(int id) {
		// Checking first keeps press from toggling an already open panel shut before the click.
		if (!activity.controller.isPanelShowing()) {
			menuKey();
		}
		activity.findViewById(id).performClick();
		idle();
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The last row inserted at the downloads provider's uri. */
	private ContentValues downloadRow() {
		ContentValues row = null;
		// Walks every insert in order and keeps the last one at the downloads uri, so a later save
		// replaces an earlier row; null means none was inserted there.
		for (ShadowContentResolver.InsertStatement insert : shadowOf(activity.getContentResolver()).getInsertStatements()) {
			if (Downloads.CONTENT_URI.equals(insert.getUri())) {
				row = insert.getContentValues();
			}
		}
		return row;
	}

	private CustomDialog dialog() {
		// Null when no dialog has been shown; a ClassCastException if the latest dialog is not a
		// CustomDialog.
		return (CustomDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void menuKeyOpensTheMapBelowThePageAndClosesIt() {
		View page = activity.findViewById(R.id.main_content);
		// Height taken before the panel opens; the panel must shrink the page by exactly
		// menu_height, so a 700 px page with a 100 px menu becomes 600 px, and closing restores
		// 700.
		int fullHeight = page.getHeight();
		menuKey();
		assertTrue(activity.controller.isPanelShowing());
		assertTrue(activity.findViewById(R.id.fm_bt_quit).isShown());
		int menuHeight = activity.getResources().getDimensionPixelSize(R.dimen.menu_height);
		assertEquals(fullHeight - menuHeight, page.getHeight());

		menuKey();
		assertFalse(activity.controller.isPanelShowing());
		assertEquals(fullHeight, page.getHeight());
	}

	@Test
	public void functionButtonOpensTheMapAndClosesIt() {
		// The bottom bar's function button toggles the same panel as the Menu key.
		activity.findViewById(R.id.bottom_button_function).performClick();
		idle();
		assertTrue(activity.findViewById(R.id.fm_bt_quit).isShown());
		activity.findViewById(R.id.bottom_button_function).performClick();
		idle();
		assertFalse(activity.controller.isPanelShowing());
	}

	@Test
	public void pageButtonsStartTheirPages() {
		press(R.id.fm_bt_dm);
		assertEquals("com.orange.browser.DownloadPage", nextStarted().getComponent().getClassName());
		press(R.id.fm_bt_bookmark);
		Intent bookmarks = nextStarted();
		assertEquals("com.orange.browser.BrowserBookmarksPage", bookmarks.getComponent().getClassName());
		// Bookmarks and history both start BrowserBookmarksPage; only the historyMode extra, false
		// when absent, tells them apart.
		assertFalse(bookmarks.getBooleanExtra("historyMode", false));
		press(R.id.fm_bt_history);
		Intent history = nextStarted();
		assertEquals("com.orange.browser.BrowserBookmarksPage", history.getComponent().getClassName());
		assertTrue(history.getBooleanExtra("historyMode", false));
		press(R.id.fm_bt_setting);
		assertEquals(BrowserPreferencesPage.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void shareSaveInfoAndFindActOnTheCurrentPage() {
		press(R.id.fm_bt_share);
		// The started intent carries the real send intent inside it as EXTRA_INTENT, as a chooser
		// does.
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(URL, send.getStringExtra(Intent.EXTRA_TEXT));

		press(R.id.fm_bt_save);
		// Saving queues the page as a download: a row at the downloads provider whose uri is the
		// page.
		assertEquals(URL, downloadRow().getAsString("uri"));

		press(R.id.fm_bt_pageinfo);
		assertTrue(((TextView) dialog().findViewById(R.id.message)).getText().toString().contains(URL));

		press(R.id.fm_bt_find);
		// Find must close the panel.
		assertFalse(activity.controller.isPanelShowing());
	}

	@Test
	public void fullScreenFlipsTheSettingTheSettingsPageShows() {
		press(R.id.fm_bt_screen_mode);
		// BrowserSettings is reached through getInstance, so the flip made here is what the
		// settings page built below reads.
		assertTrue(BrowserSettings.getInstance().isFullScreen());
		// With the panel closed, full screen hides the bottom navigation bar.
		menuKey();
		assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar_nav).getVisibility());
		// A freshly built settings page must show the fullscreen checkbox already checked.
		BrowserPreferencesPage settings = Robolectric.buildActivity(BrowserPreferencesPage.class).setup().get();
		assertTrue(((CheckBoxPreference) settings.findPreference("fullscreen")).isChecked());

		// press reopens the panel, closed just above, and the second flip turns full screen off
		// again.
		press(R.id.fm_bt_screen_mode);
		menuKey();
		assertFalse(BrowserSettings.getInstance().isFullScreen());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_bar_nav).getVisibility());
	}

	@Test
	public void quitFinishesOnlyAfterConfirming() {
		press(R.id.fm_bt_quit);
		// Cancelling must leave the activity running, so quit can be pressed a second time.
		dialog().findViewById(R.id.cancle).performClick();
		assertFalse(activity.isFinishing());
		press(R.id.fm_bt_quit);
		dialog().findViewById(R.id.confirm).performClick();
		assertTrue(activity.isFinishing());
		// Confirming also dismisses the dialog.
		assertFalse(dialog().isShowing());
	}

	/**
	 * Native graphics lets the screenshot draw into a real bitmap and encode a real PNG file.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void screenshotWritesAPngAndItsFinishedDownloadRow() throws Exception {
		press(R.id.fm_screenshot);
		// The screenshot finishes on another thread, so this polls up to 500 times, 10 ms apart,
		// about 5 s in all, for the result toast, idling the looper each time so the posted toast
		// can show.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(activity.getString(R.string.screenshot_save_success), ShadowToast.getTextOfLatestToast());
		ContentValues row = downloadRow();
		// The row is written with status 200, marking the download as finished.
		assertEquals(200, (int) row.getAsInteger("status"));
		byte[] signature = new byte[4];
		try (FileInputStream in = new FileInputStream(row.getAsString("_data"))) {
			in.read(signature);
		}
		// ISO-8859-1 maps each byte to one char, so the first four bytes compare against the PNG
		// signature's opening 0x89 P N G.
		assertEquals("\u0089PNG", new String(signature, "ISO-8859-1"));
		// total_bytes in the row must equal the file's size on disk.
		assertEquals(row.getAsLong("total_bytes").longValue(), new java.io.File(row.getAsString("_data")).length());
	}
}
