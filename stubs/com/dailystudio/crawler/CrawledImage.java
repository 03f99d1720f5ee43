/*
 * Stand-in for the outside article crawler library's image record (no registry serves it): the
 * image's id within its article (from 1) and its source url.
 */
package com.dailystudio.crawler;

public class CrawledImage {

	private final long id;
	private final String src;

	CrawledImage(long id, String src) {
		this.id = id;
		this.src = src;
	}

	public long getId() {
		return id;
	}

	public String getSourceUrl() {
		return src;
	}
}
