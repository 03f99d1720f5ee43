/*
 * fetchArticle runs a fixed chain: it requests the article, checks the payload type, builds the
 * HTML, makes the directory and writes the file. It then fills in and saves the record and queues
 * the images. Each step runs only when the one before it succeeded, and the first failure returns
 * null. writeHtml and buildArticle are helpers that fetchArticle calls in that order.
 */
package com.orange.cygnus.reading.readitlater.sync;

import android.content.Context;
import android.os.Bundle;

import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.readitlater.ArticleHtmlBuilder;
import com.orange.cygnus.reading.readitlater.ReadItLaterClient;
import com.orange.cygnus.reading.readitlater.ReaditLaterArticle;
import com.orange.cygnus.reading.readitlater.ReaditLaterImage;
import com.orange.cygnus.reading.readitlater.ReaditLaterResponse;
import com.orange.cygnus.reading.sync.tasks.BaseSingleArticleSyncTask;
import com.orange.cygnus.reading.utils.DateUtils;
import com.orange.cygnus.reading.utils.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Fetches one article from the read-it-later text service, writes its HTML into the article's
 * directory, saves the article record, then queues its images.
 */
public class ReaditLaterArticleSyncAdapter extends BaseSingleArticleSyncTask {

	public ReaditLaterArticleSyncAdapter(String url) {
		super(url);
	}

	/**
	 * Maps the service fields onto a record: the id is resolved_id, the file uri is the path just
	 * written, and the article url is the one given to the constructor. timePublished is in
	 * seconds and becomes millis before formatting, and isArticle and isIndex count as true only
	 * when they are exactly 1.
	 */
	private ReadingArticleObject buildArticle(Context context,
			ReaditLaterArticle source, String articleFile) {
		ReadingArticleObject article = new ReadingArticleObject(context);

		article.setArticleId(source.resolved_id);
		article.setArticleFileUri(articleFile);

		article.setArticleUrl(url);
		article.setResolvedUrl(source.resolvedUrl);
		article.setDatePublished(source.datePublished);
		article.setTimePublished(DateUtils.formatDateTime(
				DateUtils.secondsToMillis(source.timePublished)));
		article.setExcerpt(source.excerpt);
		article.setHost(source.host);
		article.setArticle(source.isArticle == 1);
		article.setIndex(source.isIndex == 1);
		article.setTitle(source.title);
		article.setWordCount(source.wordCount);
		article.setUsedFeedback(source.usedFallback);

		return article;
	}

	/**
	 * Writes the HTML as UTF-8 bytes, replacing any file already at the path. An IOException is
	 * printed and reported as false, and the stream is closed either way.
	 */
	private boolean writeHtml(String path, String html) {
		try (OutputStream out = new FileOutputStream(path)) {
			out.write(html.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();

			return false;
		}

		return true;
	}

	@Override
	protected ReadingArticleObject fetchArticle(Context context, Bundle syncResult) {
		if (context == null) {
			return null;
		}

		ReaditLaterResponse response = ReadItLaterClient.getArticle(context, url);
		com.dailystudio.log.Logger.debug("response = %s", response);

		// A failed response, or a payload that is not an article, ends the sync with null.
		if (!response.success
				|| !(response.payload instanceof ReaditLaterArticle)) {
			return null;
		}

		ReaditLaterArticle source = (ReaditLaterArticle) response.payload;

		String html = new ArticleHtmlBuilder(source).buildHtml(context);
		if (html == null) {
			return null;
		}

		// The directory is keyed by resolved_id, so fetching the same article again rewrites the
		// same article.html.
		String articleDir = ReadingPaths.getArticleDir(context, source.resolved_id);
		if (!FileUtils.ensureDirectory(articleDir)) {
			return null;
		}

		String articleFile = articleDir + "/article.html";
		if (!writeHtml(articleFile, html)) {
			return null;
		}

		ReadingArticleObject article = buildArticle(context, source, articleFile);

		// Images are queued only after the article is saved, as ArticleCrawler does.
		if (!saveArticle(context, article)) {
			return null;
		}

		// The image ids are the map keys, the numbers ArticleHtmlBuilder puts in the image paths.
		if (source.images != null) {
			// Each map entry queues one image sync; a null map queues none.
			for (Map.Entry<Integer, ReaditLaterImage> image: source.images.entrySet()) {
				queueImageSync(context, source.resolved_id,
						image.getKey(), image.getValue().src);
			}
		}

		return article;
	}

}
