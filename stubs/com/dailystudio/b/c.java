/*
 * Stand-in for the outside article crawler library's image record, called as com.dailystudio.b.c
 * (no registry serves it): a() the image's id within its article (from 1), c() its source url.
 */
package com.dailystudio.b;

public class c {

	private final long id;
	private final String src;

	c(long id, String src) {
		this.id = id;
		this.src = src;
	}

	public long a() {
		return id;
	}

	public String c() {
		return src;
	}
}
