/*
 * One saved item with its id, title, URL, added and updated times, state, and tags held as a
 * single string.
 */
package com.orange.cygnus.reading.readitlater;

public class ReaditLaterObject {

	public long item_id;
	public String title;
	public String url;
	
	public long time_updated;
	public long time_added;
	
	public int state;
	
	public String tags;
	
	/**
	 * Prints a tree-style block whose last line starts with a backtick, followed by a blank line.
	 */
	@Override
	public String toString() {
		return new StringBuilder(this.getClass().getSimpleName())
			.append(String.format(": (0x%08x)\n", hashCode()))
			.append(String.format("|- item_id      : %d\n", item_id))
			.append(String.format("|- title        : %s\n", title))
			.append(String.format("|- url          : %s\n", url))
			.append(String.format("|- time_updated : %d\n", time_updated))
			.append(String.format("|- time_added   : %d\n", time_added))
			.append(String.format("|- state        : %d\n", state))
			.append(String.format("`- tags         : %s\n", tags))
			.append("\n")
			.toString();
	}

}
