package com.orange.cygnus.reading.simplecrawler;

import android.content.Context;
import android.os.Bundle;

import com.dailystudio.b.c;
import com.dailystudio.b.d;
import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.database.ReadingArticleObject;
import com.orange.cygnus.reading.sync.tasks.BaseSingleArticleSyncTask;
import com.orange.cygnus.reading.utils.DateUtils;
import com.orange.cygnus.reading.utils.FileUtils;

import java.util.List;

/**
 * Crawls one URL into its own directory, saves the article record, then queues the page's images.
 */
public class ArticleCrawler extends BaseSingleArticleSyncTask {

    public ArticleCrawler(String url) {
        super(url);
    }

    private ReadingArticleObject buildArticle(Context context, d parsedResult) {
        if (context == null
                || parsedResult == null) {
            return null;
        }

        long now = System.currentTimeMillis();

        ReadingArticleObject article = new ReadingArticleObject(context);

        article.setArticleId(parsedResult.a());
        article.setArticleFileUri(parsedResult.e());

        article.setArticleUrl(parsedResult.c());
        article.setResolvedUrl(parsedResult.c());
        // No page date is used: both published fields are set to crawl time.
        article.setDatePublished(DateUtils.formatDateTime(now));
        article.setTimePublished(DateUtils.formatDateTime(now));
        article.setExcerpt(null);
        article.setHost(parsedResult.b());
        article.setArticle(true);
        article.setIndex(false);
        article.setTitle(parsedResult.f());
        article.setWordCount(1L);
        article.setUsedFeedback(0L);

        return article;
    }

    /**
     * Builds "<articlesDir>/<id>" and creates it; for example, id 5 gives ".../5". A negative id,
     * such as generateId's -1, yields null.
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

    private void saveImages(Context context, long id, d parsedResult) {
        if (context == null
                || parsedResult == null) {
            return;
        }

        List<c> images = parsedResult.g();
        if (images != null) {
            for (c image : images) {
                queueImageSync(context, id, image.a(), image.c());
            }
        }
    }

    @Override
    protected ReadingArticleObject fetchArticle(Context context, Bundle data) {
        if (context == null) {
            return null;
        }

        // With no URL given, falls back to the item's link and keeps it in url.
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

        com.dailystudio.b.b_2 crawlerSettings = new com.dailystudio.b.b_2(context);

        // A -1 here makes getArticleDir return null, which aborts the crawl.
        long id = CrawlerIdGenerator.generateId(context);
        com.dailystudio.c.a_2.a("GeneratedId = %d", id);

        String articleDir = getArticleDir(context, id);
        if (articleDir == null) {
            return null;
        }

        // The parser writes article.html and an images subdirectory under the per-id directory.
        crawlerSettings.a(articleDir);
        crawlerSettings.b("images");
        crawlerSettings.c("article.html");

        com.dailystudio.b.a_2 simpleCrawler = new com.dailystudio.b.a_2(crawlerSettings);
        d parsedResult = simpleCrawler.a(url);
        if (parsedResult == null) {
            return null;
        }

        // Sets the generated id on the parsed result before the article is built from it.
        parsedResult.a(id);

        ReadingArticleObject article = buildArticle(context, parsedResult);
        if (article == null) {
            return null;
        }

        // Images are queued only after the article is saved, so a failed save leaves no image
        // jobs.
        if (!saveArticle(context, article)) {
            return null;
        }

        saveImages(context, id, parsedResult);

        return article;
    }
}
