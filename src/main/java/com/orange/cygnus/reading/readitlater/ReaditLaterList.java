/*
 * One page of items keyed by integer, with status, since and complete values.
 */
package com.orange.cygnus.reading.readitlater;

import java.util.Map;

public class ReaditLaterList {

    public int status;

    public long since;
    public int complete;
    public Map<Integer, ReaditLaterObject> list = null;

	/**
	 * A null list prints 0 items and no item blocks. Otherwise each item's own block follows the
	 * count.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(
				this.getClass().getSimpleName());
		builder.append(String.format(": (0x%08x)\n", hashCode()));
		
		builder.append(String.format("status       : %d\n", 
				status));
		builder.append(String.format("since        : %d\n", 
				since));
		builder.append(String.format("completed    : %s\n", 
				complete));
		builder.append(String.format("items        : %d\n", 
				(list == null ? 0 : list.size())));
		
		if (list != null) {
			for (ReaditLaterObject item: list.values()) {
				builder.append(item.toString());
			}
		}
		
        return builder.toString();
	}

}
