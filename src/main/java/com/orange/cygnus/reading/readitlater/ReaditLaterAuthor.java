/*
 * One author of an article, held in ReaditLaterArticle.authors. toString prints a tree-style block
 * ending in a blank line.
 */
package com.orange.cygnus.reading.readitlater;

public class ReaditLaterAuthor {

	public long author_id;
	public String name;
	public String url;

	@Override
	public String toString() {
		return new StringBuilder(this.getClass().getSimpleName())
			.append(String.format(": (0x%08x)\n", hashCode()))
			.append(String.format("|- author_id    : %d\n", author_id))
			.append(String.format("|- name         : %s\n", name))
			.append(String.format("`- url          : %s\n", url))
			.append("\n")
			.toString();
	}

}
