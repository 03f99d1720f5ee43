/*
 * Stand-in for the outside article crawler (no registry serves it). crawl(url) fetches the page,
 * keeps its <article> (else its <body>) under the page's <title>, points every image at
 * "<outputDir>/<imagesSubdir>/<id>.<ext>" (ids from 1; the extension is the one the image sync takes
 * from the url's file, none when it has none), writes the article file and returns the result; null
 * when the page can't be fetched or the file can't be written.
 */
package com.dailystudio.crawler;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimpleCrawler {

	private final CrawlerSettings settings;

	public SimpleCrawler(CrawlerSettings settings) {
		this.settings = settings;
	}

	public CrawledArticle crawl(String url) {
		Document page;
		try {
			page = Jsoup.connect(url).get();
		} catch (IOException | IllegalArgumentException e) {
			com.dailystudio.log.Logger.warn("crawl %s failed: %s", url, e);

			return null;
		}

		Element content = page.selectFirst("article");
		if (content == null) {
			content = page.body();
		}

		String imagesDir = settings.outputDir + "/" + settings.imagesSubdir + "/";
		Map<String, CrawledImage> images = new LinkedHashMap<String, CrawledImage>();
		for (Element img : content.select("img[src]")) {
			String src = img.absUrl("src");
			String ext = extension(src);
			if (ext == null) {
				continue;
			}

			CrawledImage image = images.get(src);
			if (image == null) {
				image = new CrawledImage(images.size() + 1, src);
				images.put(src, image);
			}

			img.attr("src", "file://" + imagesDir + image.getId() + (ext.isEmpty() ? "" : "." + ext));
			img.removeAttr("srcset");
		}

		Document article = Document.createShell(url);
		article.title(page.title());
		article.body().appendChildren(new ArrayList<>(content.childNodes()));

		String file = settings.outputDir + "/" + settings.articleFileName;
		try {
			Files.write(new File(file).toPath(), article.outerHtml().getBytes(StandardCharsets.UTF_8));

			return new CrawledArticle(new URL(url).getHost(), url, file, page.title(), new ArrayList<CrawledImage>(images.values()));
		} catch (IOException e) {
			com.dailystudio.log.Logger.warn("write %s failed: %s", file, e);

			return null;
		}
	}

	/*
	 * As the image sync names the saved file: the url's file without its query, the text after the
	 * last dot of its name, "" without a dot; null for a url it can't read.
	 */
	private static String extension(String src) {
		String path;
		try {
			path = new URL(src).getFile();
		} catch (MalformedURLException e) {
			return null;
		}

		int q = path.lastIndexOf('?');
		if (q >= 0) {
			path = path.substring(0, q);
		}

		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');

		return (dot < 0) ? "" : name.substring(dot + 1);
	}
}
