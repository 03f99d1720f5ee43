/*
 * Plain public fields for one article: ids, metadata, the HTML body, and images and authors keyed
 * by integer. ArticleHtmlBuilder reads article, images and resolved_id. toString prints a
 * multi-line debug listing that includes every author and image.
 */
package com.orange.cygnus.reading.readitlater;

import java.util.Map;

public class ReaditLaterArticle {

	/**
	 * ArticleHtmlBuilder uses this id to pick the article's images directory.
	 */
	public long resolved_id;

	public String title;
	
	public String responseCode;
	
	public String excerpt;
	public long wordCount;

	public long timePublished;
	public String datePublished;
	
	/**
	 * Used as flags: toString prints true only when the value is exactly 1.
	 */
	public long isIndex;
	public long isArticle;

	public String host;
	
	public long usedFallback;

	/**
	 * The keys are the numbers matched against RIL_IMG_n placeholders in the HTML.
	 */
	public Map<Integer, ReaditLaterImage> images;
	public Map<Integer, ReaditLaterAuthor> authors;

	public String resolvedUrl;
	/**
	 * Raw article HTML. A null value makes ArticleHtmlBuilder.buildHtml return null.
	 */
	public String article;
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(
				this.getClass().getSimpleName());
		// The identity hash, printed as eight hex digits, tells instances apart in the logs.
		builder.append(String.format(": (0x%08x)\n", hashCode()));
		
		builder.append(String.format("resolved_id      : %d\n", 
				resolved_id));
		builder.append(String.format("resolvedUrl      : %s\n", 
				resolvedUrl));
		builder.append(String.format("title            : %s\n", 
				title));
		builder.append(String.format("datePublished    : %s\n", 
				datePublished));
		builder.append(String.format("timePublished    : %d\n", 
				timePublished));
		builder.append(String.format("responseCode     : %s\n", 
				responseCode));
		builder.append(String.format("excerpt          : %s\n", 
				excerpt));
		builder.append(String.format("wordCount        : %s\n", 
				wordCount));
		builder.append(String.format("isArticle        : %s\n", 
				(isArticle == 1)));
		builder.append(String.format("isIndex          : %s\n", 
				(isIndex == 1)));
		
		builder.append(String.format("usedFallback     : %d\n", 
				usedFallback));
		
		if (authors != null) {
			builder.append(String.format("authors          : %d\n", 
					authors.size()));
			for (ReaditLaterAuthor author: authors.values()) {
				builder.append(author.toString());
			}
		} else {
			builder.append(String.format("authors          : <none>\n"));
		}
		
		if (images != null) {
			builder.append(String.format("images           : %d\n", 
					images.size()));
			for (ReaditLaterImage image: images.values()) {
				builder.append(image.toString());
			}
		} else {
			builder.append(String.format("images           : <none>\n"));
		}
		
		// The whole HTML body is printed, so the output can be long.
		builder.append(String.format("article          : %s\n", 
				article));
		
		return builder.toString();
	}
}
