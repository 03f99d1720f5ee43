/*
 * Stand-in for the outside article crawler library's result, called as com.dailystudio.b.d (no
 * registry serves it): a()/a(long) the article id, b() the page's host, c() its url, e() the
 * written article file, f() the title, g() the images found in the article.
 */
package com.dailystudio.b;

import java.util.List;

public class d {

	private long id;
	private final String host;
	private final String url;
	private final String file;
	private final String title;
	private final List<c> images;

	d(String host, String url, String file, String title, List<c> images) {
		this.host = host;
		this.url = url;
		this.file = file;
		this.title = title;
		this.images = images;
	}

	public long a() {
		return id;
	}

	public void a(long id) {
		this.id = id;
	}

	public String b() {
		return host;
	}

	public String c() {
		return url;
	}

	public String e() {
		return file;
	}

	public String f() {
		return title;
	}

	public List<c> g() {
		return images;
	}
}
