/*
 * Checks the efficient-read tip shown over a page whose host the reading whitelist holds, and the
 * reading actions behind it. Before each test read.test is inserted into the whitelist database,
 * with AsyncTasks run inline so lookups finish during setup. start launches a BrowserActivity on
 * URL and idles; tip then finds that activity's shown window with a close button. Closing the tip
 * is remembered across launches, and reading adds the page to the reading database and starts the
 * reader with the page address and this task's id.
 */
package com.orange.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.orange.cygnus.reading.database.modal.ReadingItemObjectDatabaseModal;
import com.orange.cygnus.reading.simplecrawler.whitelist.WhiteListObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** On a page the reader can read, the efficient-read tip leads to the read button, once. */
@RunWith(RobolectricTestRunner.class)
public class ReadTipTest {
	private static final String URL = "http://read.test/article";

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void whitelistTheHost() {
		// AsyncTasks run at once on the calling thread, so database work finishes before each
		// assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		WhiteListObject row = new WhiteListObject(context);
		row.setHost("read.test");
		row.setUrlPrefix("http://read.test/");
		new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", WhiteListObject.class).insert(row);
	}

	private static ActivityController<BrowserActivity> launch() {
		// setup brings the activity through create, start and resume before the looper is idled.
		ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse(URL))).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static BrowserActivity start() {
		return launch().get();
	}

	/** The activity's shown tip window with a close button, or null. */
	private static View tip(BrowserActivity activity) {
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
		for (View view : windows.getViews()) {
			// The context check tells one activity's tip window from another's, such as the old
			// screen's after recreate, and isShown skips hidden windows.
			if (view.findViewById(R.id.close) != null && view.isShown() && view.getContext() == activity) {
				return view;
			}
		}
		return null;
	}

	@Test
	public void closedTipStaysClosedAfterRestart() {
		View tip = tip(start());
		assertNotNull(tip);
		// The close is stored, so a restarted activity shows no tip and its tip manager reports
		// none visible.
		tip.findViewById(R.id.close).performClick();

		BrowserActivity restarted = start();
		assertNull(tip(restarted));
		assertFalse(((TipBrowserUi) restarted.controller.ui).tipManager.hasVisibleTip());
	}

	private void assertAddedAndOpenedInTheReader(BrowserActivity activity, String url) {
		shadowOf(Looper.getMainLooper()).idle();
		// The page must already be in the reading database when the reader is checked.
		assertTrue(new ReadingItemObjectDatabaseModal().isItemPresent(context, url));
		Intent reader = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.orange.cygnus.reading.ACTION_VIEW_ARTICLES", reader.getAction());
		assertEquals(url, reader.getStringExtra("com.orange.cygnus.reading.EXTRA_SEARCH_URL"));
		// -1 is only the default, so a match proves the extra carries this activity's task id.
		assertEquals(activity.getTaskId(), reader.getIntExtra("com.orange.cygnus.reading.EXTRA_BROWSER_TASKID", -1));
	}

	@Test
	public void readCornerAddsThePageAndOpensTheReaderOnIt() {
		BrowserActivity activity = start();
		// An up event at 10,10 inside the tip window acts as a tap on its read corner.
		tip(activity).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

		assertAddedAndOpenedInTheReader(activity, URL);
		// Reading from the tip also removes it.
		assertNull(tip(activity));
	}

	@Test
	public void titleBarReadButtonAddsAnotherPageOnceTheTipIsClosed() {
		BrowserActivity activity = start();
		tip(activity).findViewById(R.id.close).performClick();
		String other = "http://example.test/other";
		// This page's host is not whitelisted, yet the title bar's read button still adds it once
		// the tip is closed.
		activity.controller.loadUrl(other);
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.title_bar_read_button).performClick();
		assertAddedAndOpenedInTheReader(activity, other);
	}

	@Test
	public void recreatingWithTheMenuOpenShowsTheTipOnTheNewScreenOnly() {
		ActivityController<BrowserActivity> controller = launch();
		BrowserActivity old = controller.get();
		View oldTip = tip(old);
		// The Menu key opens the panel so the recreate happens with it open.
		old.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idle();

		// recreate destroys the old activity and builds a new one in the same controller, so get()
		// now returns the new screen.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// A device closes the old screen's windows; the old screen must not show its tip again.
		assertSame(oldTip, tip(old));
		// The new screen shows its own tip.
		assertNotNull(tip(controller.get()));
	}
}
