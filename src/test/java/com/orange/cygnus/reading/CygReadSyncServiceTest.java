/*
 * Exercises CygReadSyncService from end to end under Robolectric. Adding items schedules a full
 * sync by alarm. The test fires that alarm, hands the service every intent it started, and checks
 * the stored articles, images and favicons and the reading list's rows. Other tests cover
 * scheduling sync names, a single image download, and the Wi-Fi check with the order of its
 * completion reports. SyncServiceFixture runs AsyncTasks inline, so each startCommand has done its
 * work when it returns.
 */
package com.orange.cygnus.reading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import com.orange.cygnus.reading.database.ReadingImageObject;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.database.modal.ReadingImageHelper;
import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncType;
import com.orange.cygnus.reading.ui.fragment.ReadingListFragment;

/** The sync service, started with the app, syncs the reading list against the stand-in web. */
@RunWith(RobolectricTestRunner.class)
public class CygReadSyncServiceTest extends SyncServiceFixture {

	/** Hands the service each intent started for it, as Android does, until none is left. */
	private void deliverStartedIntents() {
		// Idling first makes services started from posted messages show up before the queue is
		// drained.
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent intent; (intent = shadowOf(context).getNextStartedService()) != null;) {
			// Every started intent must target the sync service, or the test fails here.
			assertEquals(new ComponentName(context, CygReadSyncService.class), intent.getComponent());
			service.withIntent(intent).startCommand(0, 0);
			// Idling after each delivery can start further intents, which the loop then takes. It
			// ends only when none is left.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void appStartStartsTheService() {
		// Creating the application alone has already started the sync service.
		assertEquals(new ComponentName(context, CygReadSyncService.class),
				shadowOf(context).getNextStartedService().getComponent());
	}

	/** Adds the pages and lets the full sync that the add schedules run. */
	private void addAndSync(String... urls) throws Exception {
		for (String url : urls) {
			modal.addItem(context, url, null, null, 0);
		}
		deliverStartedIntents();

		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		// The add schedules the full sync about two seconds ahead. The 1000 ms delta absorbs the
		// time passed since the items were added.
		assertEquals(System.currentTimeMillis() + 2000, alarm.getTriggerAtMs(), 1000);
		assertTrue(shadowOf(alarm.operation).isImmutable()); // Android 12 on refuses one without a mutability flag
		// send() delivers the alarm's pending intent just as the alarm firing would.
		alarm.operation.send();
		deliverStartedIntents();
		// Destroying the service waits for its work, so the database and files are complete when
		// addAndSync returns.
		service.destroy();
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void fullSyncStoresArticlesImagesAndFavicons() throws Exception {
		String[] urls = { "http://news.example.test/", "http://blog.example.test/" };
		addAndSync(urls);

		for (String url : urls) {
			ReadingItemObject item = modal.getItem(context, url);
			assertTrue(item.getArticleId() > 0);
			assertTrue(item.isIconDownloaded());
			assertTrue(new File(item.getFaviconPath()).length() > 0);

			String html = new String(Files.readAllBytes(new File(ReadingPaths.getArticleDir(context,
					item.getArticleId()), "article.html").toPath()));
			Matcher image = Pattern.compile("src=\"file://(.*?)\"").matcher(html);
			assertTrue(html, image.find());
			assertTrue(image.group(1), new File(image.group(1)).length() > 0);
		}
		// No image rows are left once the syncs end; getImages then gives null, not an empty list.
		assertNull(ReadingImageHelper.getImages(context));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theListShowsSyncedRowsWithTheirStoredFavicons() throws Exception {
		String url = "http://news.example.test/";
		addAndSync(url);
		// The list screen checks external storage, so it is marked mounted, with 2000 total, free
		// and available blocks, before the screen starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 2000, 2000);

		Intent intent = new Intent("com.orange.cygnus.reading.ACTION_READING_LIST");
		// The activity class comes from whichever manifest entry answers ACTION_READING_LIST.
		String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		FragmentActivity list = Robolectric.buildActivity(Class.forName(name).asSubclass(FragmentActivity.class), intent).setup().get();
		ListView rows = ((ReadingListFragment) list.getSupportFragmentManager().findFragmentById(ViewIds.rlist_fragment)).getListView();
		// Polls up to 1000 times, sleeping 10 ms and running 100 ms of main-looper time each
		// round, until the loader has set the adapter.
		for (int i = 0; i < 1000 && rows.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}

		// Position 0 is the day row, so position 1 is the page.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("Ferry back on Monday", ((TextView) row.findViewById(ViewIds.ritem_item_title)).getText().toString());
		Bitmap icon = ((BitmapDrawable) ((ImageView) row.findViewById(ViewIds.ritem_icon)).getDrawable()).getBitmap();
		// The row's icon must have the same pixels as the favicon file stored for the item. Native
		// graphics mode lets both bitmaps be decoded and compared.
		assertTrue(icon.sameAs(BitmapFactory.decodeFile(modal.getItem(context, url).getFaviconPath())));
	}

	private void schedule(String name) {
		service.withIntent(new Intent("com.orange.cygnus.reading.ACTION_SCHEDULE_SYNC")
				.putExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME", name)).startCommand(0, 0);
	}

	/** Fires the alarms that are due and gives back the sync names they sent. */
	private List<String> fireAlarms() throws Exception {
		List<String> fired = new ArrayList<>();
		// Drains the due alarms one at a time, recording each pending intent's sync name before
		// sending it. Sorting makes the result independent of the order of scheduling.
		for (ShadowAlarmManager.ScheduledAlarm alarm; (alarm = alarms().getNextScheduledAlarm()) != null;) {
			fired.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("com.orange.cygnus.reading.EXTRA_SYNC_NAME"));
			alarm.operation.send();
		}
		shadowOf(Looper.getMainLooper()).idle();
		Collections.sort(fired);
		return fired;
	}

	@Test
	public void twoNamesScheduledTogetherBothRunAndCanBeScheduledAgain() throws Exception {
		schedule("items-sync");
		schedule("full-sync");
		// Two different names scheduled back to back each get an alarm that fires.
		assertEquals(Arrays.asList("full-sync", "items-sync"), fireAlarms());

		// Once its alarm has fired, the same name can be scheduled again.
		schedule("full-sync");
		assertEquals(Arrays.asList("full-sync"), fireAlarms());

		for (int i = 0; i < 2; i++) { // fired without Wi-Fi, it can be scheduled again
			schedule("full-sync-with-check");
			assertEquals(Arrays.asList("full-sync-with-check"), fireAlarms());
		}
	}

	@Test
	public void singleImageSyncSavesTheImageOrCountsAFailedTry() throws Exception {
		// Two pending images for article 7: the first url is served, the second is not.
		ReadingImageHelper.insertImage(context, 7, 1, "http://news.example.test/ferry.png");
		ReadingImageHelper.insertImage(context, 7, 2, "http://news.example.test/gone.png");
		for (ReadingImageObject image : ReadingImageHelper.getImages(context)) {
			// Each image gets its own single-image sync, carrying the article id, the image id and
			// the source url.
			service.withIntent(sync("single-image-sync")
					.putExtra("com.orange.cygnus.reading.EXTRA_ARTICLE_ID", image.getArticleId())
					.putExtra("com.orange.cygnus.reading.EXTRA_IMAGE_ID", image.getImageId())
					.putExtra("com.orange.cygnus.reading.EXTRA_IMAGE_SOURCE", image.getImageSrc()))
					.startCommand(0, 0);
		}
		service.destroy();

		try (InputStream served = getClass().getResourceAsStream("/web/news.example.test/ferry.png")) {
			assertArrayEquals(served.readAllBytes(),
					Files.readAllBytes(new File(ReadingPaths.getImagesDir(context, 7), "1.png").toPath()));
		}
		// The saved image leaves the pending table. The failed one stays, with its download count
		// at 1.
		List<ReadingImageObject> left = ReadingImageHelper.getImages(context);
		assertEquals(1, left.size());
		assertEquals(2, left.get(0).getImageId());
		assertEquals(1, left.get(0).getDownloadTimes());
	}

	@Test
	public void fullSyncWithCheckWaitsForWifiAndReportsEachStep() {
		List<SyncType> completed = new ArrayList<>();
		SyncNotifier.registerReceiver(context, new SyncNotifier.SyncUpdateReceiver() {
			@Override
			protected void onSyncStarted(SyncType type, Bundle params) {
			}

			@Override
			protected void onSyncCompleted(SyncType type, Bundle params) {
				completed.add(type);
			}
		});

		for (ShadowApplication.Wrapper registered : shadowOf(context).getRegisteredReceivers()) {
			// Android 14 refuses a receiver of the app's own broadcasts registered without this
			assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags);
		}

		// Without a Wi-Fi connection, the checked full sync reports no completion at all.
		service.withIntent(sync("full-sync-with-check")).startCommand(0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(), completed);

		// With Wi-Fi marked connected, the same request runs. It reports clearing items, articles
		// twice, then icons, in that order.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
						NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		service.withIntent(sync("full-sync-with-check")).startCommand(0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(SyncType.SYNC_TYPE_CLEAR_ITEMS, SyncType.SYNC_TYPE_ARTICLES,
				SyncType.SYNC_TYPE_ARTICLES, SyncType.SYNC_TYPE_ICONS), completed);
	}
}
