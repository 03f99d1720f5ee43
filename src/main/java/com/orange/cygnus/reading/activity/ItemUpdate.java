package com.orange.cygnus.reading.activity;

/**
 * One row change that CheckAllItemsTask hands from its loop to publishItem.
 */
class ItemUpdate {
	int position;
	boolean selected;
	boolean flush;
}
