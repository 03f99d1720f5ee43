/*
 * Stand-in for the outside article crawler library's result (no registry serves it): the article
 * id (getId, setId), the page's host and url, the written article file, the title and the images
 * found in the article.
 */
package com.dailystudio.crawler;

import java.util.List;

public class CrawledArticle {

	private long id;
	private final String host;
	private final String url;
	private final String file;
	private final String title;
	private final List<CrawledImage> images;

	CrawledArticle(String host, String url, String file, String title, List<CrawledImage> images) {
		this.host = host;
		this.url = url;
		this.file = file;
		this.title = title;
		this.images = images;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getHost() {
		return host;
	}

	public String getUrl() {
		return url;
	}

	public String getArticleFile() {
		return file;
	}

	public String getTitle() {
		return title;
	}

	public List<CrawledImage> getImages() {
		return images;
	}
}
