/*
 * One article image. ArticleHtmlBuilder uses only src, for the file extension, and skips the image
 * when src is null or not a valid URL.
 */
package com.orange.cygnus.reading.readitlater;

public class ReaditLaterImage {

	public long item_id;
	public long image_id;
	public String src;
	/**
	 * Width and height are kept as strings, not numbers.
	 */
	public String width;
	public String height;
	public String caption;
	public String credit;

	/**
	 * image_id is formatted with %s, and credit is printed before caption.
	 */
	@Override
	public String toString() {
		return new StringBuilder(this.getClass().getSimpleName())
			.append(String.format(": (0x%08x)\n", hashCode()))
			.append(String.format("|- item_id      : %d\n", item_id))
			.append(String.format("|- image_id     : %s\n", image_id))
			.append(String.format("|- src          : %s\n", src))
			.append(String.format("|- width        : %s\n", width))
			.append(String.format("|- height       : %s\n", height))
			.append(String.format("|- credit       : %s\n", credit))
			.append(String.format("`- caption      : %s\n", caption))
			.append("\n")
			.toString();
	}

}
