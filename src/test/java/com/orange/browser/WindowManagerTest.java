/*
 * Drives the browser's window manager under Robolectric. Each test launches BrowserActivity on a
 * URL and opens more tabs in the background. It then opens the manager with the menu key and the
 * function map's fm_bt_wm button, and clicks, drags or closes the OWindow children of the
 * container. The checks read TabControl's tab list and current tab. The main looper is idled for a
 * second after each UI step, so posted work and animations end before any assertion reads state.
 */
package com.orange.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The function map's window manager: a window a tab, to switch to or to close. */
@RunWith(RobolectricTestRunner.class)
public class WindowManagerTest {
	private BrowserActivity activity;
	private TabControl tabs;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse("http://example.test/a"))).setup().get();
		// The tab control is read through BrowserController's static field only after setup(), so
		// the first tab for the launch URL is already in it.
		tabs = BrowserController.tabControl;
		idle();
	}

	private static void idle() {
		// idleFor moves the paused looper's clock on by a second. It runs delayed messages falling
		// due in that time as well as those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void openWindowManager() {
		// The idle between the menu key and the lookup lets the function map show before its
		// button is searched for.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle();
		activity.findViewById(R.id.fm_bt_wm).performClick();
		idle();
	}

	private OWindow window(int index) {
		// Windows sit in the container in tab order, so index 2 is the third tab. The cast fails
		// if the container holds any other kind of view.
		return (OWindow) ((ViewGroup) activity.findViewById(R.id.window_manager_container)).getChildAt(index);
	}

	/** Opens b and c in the background after a. */
	private BrowserTab[] threeTabs() {
		// Both tabs open in the background, so the first tab stays current. The second one's
		// parent is tab 1, which gives the list a, b, c.
		activity.controller.openTab("http://example.test/b", tabs.getCurrentTab(), false, false);
		activity.controller.openTab("http://example.test/c", tabs.getTab(1), false, false);
		return tabs.tabs.toArray(new BrowserTab[0]);
	}

	@Test
	public void tappingAWindowSlidesToItAndTappingItAgainShowsItsTab() {
		BrowserTab[] three = threeTabs();
		openWindowManager();
		assertTrue(activity.controller.isPanelShowing());
		assertTrue(window(2).findViewById(R.id.window_close).isShown());
		// The manager opens centred on the current tab, a. The first tap on another window only
		// slides to it and leaves a current. A tap on the window already centred switches to its
		// tab and closes the panel.
		window(2).performClick();
		idle();
		assertSame(three[0], tabs.getCurrentTab());
		window(2).performClick();
		idle();
		assertSame(three[2], tabs.getCurrentTab());
		assertFalse(activity.controller.isPanelShowing());
		assertNull(activity.findViewById(R.id.window_manager_container));
		assertTrue(three[2].webView.isShown());
	}

	@Test
	public void menuKeyAndFunctionButtonOpenNothingOverTheWindowManager() {
		openWindowManager();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		activity.findViewById(R.id.bottom_button_function).performClick();
		idle();
		assertFalse(activity.controller.ui.menu.isShowing());
	}

	@Test
	public void closingAWindowClosesItsOwnTab() {
		BrowserTab[] three = threeTabs();
		openWindowManager();
		window(2).findViewById(R.id.window_close).performClick();
		// Closing removes exactly the window's own tab, and the manager stays open, so window(1)
		// is still found for the second close.
		assertEquals(Arrays.asList(three[0], three[1]), tabs.tabs);
		window(1).findViewById(R.id.window_close).performClick();
		assertEquals(Arrays.asList(three[0]), tabs.tabs);
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.window_manager_container)).getChildCount());
	}

	private static int alpha(OWindow window) {
		return ((ImageView) window.findViewById(R.id.window_thumbnail)).getImageAlpha();
	}

	@Test
	public void draggingFadesTheWindowIntoTheNextAndSnapsToIt() {
		BrowserTab[] three = threeTabs();
		openWindowManager();
		WindowsContainer row = (WindowsContainer) activity.findViewById(R.id.window_manager_container);
		int page = row.getPageWidth();
		// The touch starts at the middle of the row, and the moves go two thirds of a page to the
		// left. Integer division is used as in the code under test. For a page of 300 the offset
		// is 200, window 0 fades to 255 - 200*255/300 = 85, and window 1 rises to 170.
		float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 0; i < 2; i++) {
			row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - page * 2 / 3, y, 0));
		}
		assertEquals(255 - page * 2 / 3 * 255 / page, alpha(window(0)));
		assertEquals(page * 2 / 3 * 255 / page, alpha(window(1)));
		// Releasing at that offset snaps to window 1: after the idle, window 0 is fully
		// transparent and window 1 opaque. A single tap on the now-centred window then makes b
		// current.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - page * 2 / 3, y, 0));
		idle();
		assertEquals(0, alpha(window(0)));
		assertEquals(255, alpha(window(1)));
		window(1).performClick();
		assertSame(three[1], tabs.getCurrentTab());
	}

	@Test
	public void closingTheLastWindowFinishesOnlyAfterConfirming() {
		openWindowManager();
		// Closing the only window first asks through a CustomDialog. cancle keeps the activity and
		// its tab; confirm closes the tab and finishes the activity.
		window(0).findViewById(R.id.window_close).performClick();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancle).performClick();
		assertFalse(activity.isFinishing());
		assertEquals(1, tabs.getCount());
		window(0).findViewById(R.id.window_close).performClick();
		((CustomDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertEquals(0, tabs.getCount());
	}
}
