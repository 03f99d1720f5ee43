/*
 * Runs CygReadSyncService's article syncs against pages served by StandInServer. It checks what
 * reaches the database and the disk: each item's title, its article id, the published-time format,
 * article.html and its local image. A page not on the whitelist gets an id CrawlerIdGenerator
 * rejects and HTML with a style element. A whitelisted page gets a generated id and no style.
 * Further tests cover the id seed, the image path ArticleHtmlBuilder writes, a refused article
 * request, the list client's round trip and a whitelist row.
 */
package com.orange.cygnus.reading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.dailystudio.dataobject.query.Query;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.readitlater.ArticleHtmlBuilder;
import com.orange.cygnus.reading.readitlater.ReadItLaterClient;
import com.orange.cygnus.reading.readitlater.ReaditLaterArticle;
import com.orange.cygnus.reading.readitlater.ReaditLaterImage;
import com.orange.cygnus.reading.readitlater.ReaditLaterList;
import com.orange.cygnus.reading.readitlater.ReaditLaterObject;
import com.orange.cygnus.reading.simplecrawler.CrawlerIdGenerator;
import com.orange.cygnus.reading.simplecrawler.whitelist.DomainWhitelist;
import com.orange.cygnus.reading.simplecrawler.whitelist.WhiteListObject;
import com.orange.cygnus.reading.sync.SyncNotifier;
import com.orange.cygnus.reading.sync.SyncType;

/** The article engines against the stand-in web: the reading service's text, or the crawler for whitelisted pages. */
@RunWith(RobolectricTestRunner.class)
public class ArticleEnginesTest extends SyncServiceFixture {

	private void sync(String name, String url) {
		// Starts the service with the named sync for one url. The idle then runs what the sync
		// posted to the main looper, including completion callbacks.
		service.withIntent(sync(name).putExtra("com.orange.cygnus.reading.EXTRA_URL", url)).startCommand(0, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pageComesThroughTheTextServiceOrIsCrawledWhenWhitelisted() throws Exception {
		// url, title, served image, crawled
		String[][] pages = { { "http://news.example.test/", "Ferry back on Monday", "news.example.test/ferry.png", "false" },
				{ "http://blog.example.test/", "Tomatoes in May", "blog.example.test/img/garden.png", "true" } };
		// Each page row holds the url, the expected title, the resource path of the image the page
		// serves, and whether the crawler should handle it.
		for (String[] page : pages) {
			modal.addItem(context, page[0], null, null, 0);
			sync("single-article-sync", page[0]);
		}
		service.destroy(); // waits for its queues
		// A new service instance receives the image-sync intents the first run started. Destroying
		// it again lets those downloads end before the checks.
		service = Robolectric.buildService(CygReadSyncService.class).create();
		for (Intent intent; (intent = shadowOf(context).getNextStartedService()) != null;) {
			service.withIntent(intent).startCommand(0, 0); // the image syncs queued
		}
		service.destroy();

		for (String[] page : pages) {
			ReadingItemObject item = modal.getItem(context, page[0]);
			assertEquals(page[1], item.getTitle());
			// A crawled page's id is one CrawlerIdGenerator made; the text service's pages carry
			// ids it rejects.
			assertEquals(Boolean.parseBoolean(page[3]), CrawlerIdGenerator.isGeneratedId(item.getArticleId()));
			Query byUrl = new Query(ReadingArticleObject.class);
			byUrl.setSelection(ReadingArticleObject.articleUrlField.equalTo(page[0]));
			ReadingArticleObject article = (ReadingArticleObject) new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", ReadingArticleObject.class).query(byUrl).get(0);
			// The published time must use a four-digit year, slashes, a 12-hour clock and an AM/PM
			// marker. The failure message shows the value.
			assertTrue(article.getTimePublished(), article.getTimePublished().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d [AP]M"));
			String html = new String(Files.readAllBytes(new File(ReadingPaths.getArticleDir(context,
					item.getArticleId()), "article.html").toPath()));
			assertEquals(!Boolean.parseBoolean(page[3]), html.contains("<style")); // ArticleHtmlBuilder's
			Matcher image = Pattern.compile("src=\"file://(.*?)\"").matcher(html);
			assertTrue(html, image.find());
			assertEquals(new File(ReadingPaths.getImagesDir(context, item.getArticleId()), "1.png"), new File(image.group(1)));
			try (InputStream served = getClass().getResourceAsStream("/web/" + page[2])) {
				assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(image.group(1)).toPath()));
			}
		}
	}

	@Test
	public void crawlIdsStayApartAsTheSeedGrows() {
		// The first id uses whatever seed the preferences hold. After idSeed is forced to 512, the
		// next id must still pass isGeneratedId and differ from the first.
		long first = CrawlerIdGenerator.generateId(context);
		context.getSharedPreferences("crawler-id-generator", Context.MODE_PRIVATE).edit().putLong("idSeed", 512).commit();
		long later = CrawlerIdGenerator.generateId(context);
		assertTrue(CrawlerIdGenerator.isGeneratedId(later));
		assertNotEquals(first, later);
	}

	@Test
	public void articleImagePathIsWrittenAsItIs() {
		ReaditLaterImage image = new ReaditLaterImage();
		// The written path must end in 1.png$2, so whatever follows the extension in the source
		// url is carried into the file name as it is.
		image.src = "http://news.example.test/ferry.png$2";
		ReaditLaterArticle source = new ReaditLaterArticle();
		source.resolved_id = 7;
		source.images = Map.of(1, image);
		source.article = "<div id=\"RIL_IMG_1\"></div>";
		assertTrue(new ArticleHtmlBuilder(source).buildHtml(context).contains("1.png$2\"/>"));
	}

	@Test
	public void refusedRequestLeavesTheItemWithoutArticleForTheNextSync() {
		String url = "http://news.example.test/gone.html";
		List<String> tries = new ArrayList<>();
		// The receiver records the url of each single-article sync that a full sync triggers, and
		// fails if any of them reports an article id.
		SyncNotifier.registerReceiver(context, new SyncNotifier.SyncUpdateReceiver() {
			@Override
			protected void onSyncStarted(SyncType type, Bundle params) {
			}

			@Override
			protected void onSyncCompleted(SyncType type, Bundle params) {
				if (type == SyncType.SYNC_TYPE_SINGLE_ARTICLE) {
					assertFalse(params.containsKey("com.orange.cygnus.reading.EXTRA_ARTICLE_ID"));
					tries.add(params.getString("com.orange.cygnus.reading.EXTRA_URL"));
				}
			}
		});
		modal.addItem(context, url, null, null, 0);
		// Both full syncs retry the same item, because the refused request left its article id at
		// 0.
		sync("full-sync", null);
		sync("full-sync", null);

		assertEquals(Arrays.asList(url, url), tries);
		assertEquals(0, modal.getItem(context, url).getArticleId());
	}

	@Test
	public void sentItemsAreListedBack() {
		// The account's list is empty before sendItems, and afterwards holds exactly the sent item
		// with its url, title and tags unchanged.
		ReaditLaterList before = (ReaditLaterList) ReadItLaterClient.getList(context, "engines", "secret", 0, true).payload;
		assertTrue(before.list.isEmpty());

		ReaditLaterObject sent = new ReaditLaterObject();
		sent.url = "http://news.example.test/";
		sent.title = "Ferry";
		sent.tags = "harbour";
		assertTrue(ReadItLaterClient.sendItems(context, "engines", "secret", "new", Arrays.asList(sent)).success);

		ReaditLaterList after = (ReaditLaterList) ReadItLaterClient.getList(context, "engines", "secret", 0, true).payload;
		assertEquals(1, after.list.size());
		ReaditLaterObject listed = after.list.values().iterator().next();
		assertEquals(Arrays.asList(sent.url, sent.title, sent.tags), Arrays.asList(listed.url, listed.title, listed.tags));
	}

	@Test
	public void whitelistAnswersFromADatabaseRowBeforeTheArray() {
		WhiteListObject row = new WhiteListObject(context);
		row.setHost("shop.example.test");
		row.setUrlPrefix("http://shop.example.test/articles/");
		// A row in the whitelist table allows a url only when it starts with the row's url prefix.
		// A url without the http scheme is refused.
		new DatabaseConnectivity(context, "com.orange.cygnus.reading.database", WhiteListObject.class).insert(row);

		assertTrue(DomainWhitelist.isAllowed(context, "http://shop.example.test/articles/1"));
		assertFalse(DomainWhitelist.isAllowed(context, "http://shop.example.test/cart"));
		assertFalse(DomainWhitelist.isAllowed(context, "shop.example.test/articles/1"));
	}
}
