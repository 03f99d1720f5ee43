/*
 * Crawls one web page into its own numbered folder, turns the result into a ReadingArticleObject,
 * saves it, and queues a sync for each image the crawl found. fetchArticle, the override of the
 * base single-article sync task, runs the steps in order: it settles the URL, draws an id from
 * CrawlerIdGenerator, and makes the folder through getArticleDir. It then crawls with
 * SimpleCrawler, stamps the id on the result, builds the article with buildArticle, saves it, and
 * calls saveImages. A null or false result at any step ends the run with null.
 */
package com.orange.cygnus.reading.simplecrawler;

import android.content.Context;
import android.os.Bundle;

import com.dailystudio.crawler.CrawledImage;
import com.dailystudio.crawler.CrawledArticle;
import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.sync.tasks.BaseSingleArticleSyncTask;
import com.orange.cygnus.reading.utils.DateUtils;
import com.orange.cygnus.reading.utils.FileUtils;

import java.util.List;

public class ArticleCrawler extends BaseSingleArticleSyncTask {

    public ArticleCrawler(String url) {
        super(url);
    }

    /**
     * Both date fields get the crawl time, formatted the same way. The crawled URL fills both the
     * article URL and the resolved URL, the excerpt is null and the word count is a fixed 1.
     */
    private ReadingArticleObject buildArticle(Context context, CrawledArticle parsedResult) {
        if (context == null
                || parsedResult == null) {
            return null;
        }

        long now = System.currentTimeMillis();

        ReadingArticleObject article = new ReadingArticleObject(context);

        article.setArticleId(parsedResult.getId());
        article.setArticleFileUri(parsedResult.getArticleFile());

        article.setArticleUrl(parsedResult.getUrl());
        article.setResolvedUrl(parsedResult.getUrl());
        article.setDatePublished(DateUtils.formatDateTime(now));
        article.setTimePublished(DateUtils.formatDateTime(now));
        article.setExcerpt(null);
        article.setHost(parsedResult.getHost());
        article.setArticle(true);
        article.setIndex(false);
        article.setTitle(parsedResult.getTitle());
        article.setWordCount(1L);
        article.setUsedFeedback(0L);

        return article;
    }

    /**
     * Builds "<articlesDir>/<id>" and makes sure that folder exists. It returns null for a null
     * context, for a negative id such as the -1 that CrawlerIdGenerator returns on failure, when
     * there is no articles folder, or when the folder can't be created.
     */
    private String getArticleDir(Context context, long id) {
        if (context == null
                || id < 0) {
            return null;
        }

        String articlesDir = ReadingPaths.getArticlesDir(context);
        if (articlesDir == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder(articlesDir);

        sb.append('/')
                .append(id);

        String articleDir = sb.toString();
        if (articleDir != null
                && !FileUtils.checkOrCreateDirectory(articleDir)) {
            return null;
        }

        return articleDir;
    }

    /**
     * Queues one image sync per crawled image, keyed by the article id and the image's own id. A
     * null image list queues nothing.
     */
    private void saveImages(Context context, long id, CrawledArticle parsedResult) {
        if (context == null
                || parsedResult == null) {
            return;
        }

        List<CrawledImage> images = parsedResult.getImages();
        if (images != null) {
            for (CrawledImage image : images) {
                queueImageSync(context, id, image.getId(), image.getSourceUrl());
            }
        }
    }

    @Override
    protected ReadingArticleObject fetchArticle(Context context, Bundle data) {
        if (context == null) {
            return null;
        }

        // With no URL from the constructor, the item's URL is used and stored in url, so it takes
        // the constructor value's place from here on.
        if (url == null) {
            if (item == null) {
                return null;
            }

            String link = item.getUrl();
            if (link == null) {
                return null;
            }

            url = link;
        }

        com.dailystudio.crawler.CrawlerSettings crawlerSettings = new com.dailystudio.crawler.CrawlerSettings(context);

        // The id is drawn before crawling because it names the output folder that the crawler
        // writes into.
        long id = CrawlerIdGenerator.generateId(context);
        com.dailystudio.log.Logger.debug("GeneratedId = %d", id);

        String articleDir = getArticleDir(context, id);
        if (articleDir == null) {
            return null;
        }

        // The crawler writes article.html, with an "images" subfolder, inside the article's own
        // folder.
        crawlerSettings.setOutputDir(articleDir);
        crawlerSettings.setImagesDir("images");
        crawlerSettings.setArticleFileName("article.html");

        com.dailystudio.crawler.SimpleCrawler simpleCrawler = new com.dailystudio.crawler.SimpleCrawler(crawlerSettings);
        CrawledArticle parsedResult = simpleCrawler.crawl(url);
        if (parsedResult == null) {
            return null;
        }

        // Stamping the id makes the saved article id match both the folder name and the id passed
        // to the image syncs.
        parsedResult.setId(id);

        ReadingArticleObject article = buildArticle(context, parsedResult);
        if (article == null) {
            return null;
        }

        // Images are queued only after a successful save, so a failed save leaves no image syncs
        // behind.
        if (!saveArticle(context, article)) {
            return null;
        }

        saveImages(context, id, parsedResult);

        return article;
    }
}
