/*
 * Checks WorkerQueue's bookmark requests. A blank url is answered at once, on the calling thread,
 * with false. Saves, checks and removals are served in the order queued and answered on the main
 * looper.
 */
package com.orange.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request queue's worker against the browser store, answering on the thread that made the queue. */
@RunWith(RobolectricTestRunner.class)
public class WorkerQueueTest {

	@Test
	public void requestsAreServedInOrderAndAnsweredOnTheMainThreadBlankAtOnce() throws Exception {
		List<String> answers = new ArrayList<>();
		// Each answer records the url as handed back, the result, and whether the callback ran on
		// the main looper.
		RequestCallback callback = (url, result) -> answers.add(url + " " + result + " " + (Looper.myLooper() == Looper.getMainLooper()));
		WorkerQueue queue = WorkerQueue.getInstance(RuntimeEnvironment.getApplication());
		queue.checkBookmark(" ", callback);
		// The blank check has already been answered before any idle or sleep, with the url
		// unchanged.
		assertEquals(List.of("  false true"), answers);

		queue.saveBookmark("http://example.test/a", "A");
		// The padded url still finds the saved bookmark, and the answer carries it trimmed.
		queue.checkBookmark(" http://example.test/a ", callback);
		queue.removeBookmark("http://example.test/a", "A");
		queue.checkBookmark("http://example.test/a", callback);
		// Polls up to 100 times, 20 ms apart, running main-looper messages between sleeps until
		// both queued answers have come back.
		for (int i = 0; i < 100 && answers.size() < 3; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of("  false true", "http://example.test/a true true", "http://example.test/a false true"), answers);
	}
}
