/*
 * Deprecated subclass that adds nothing; its constructor builds a ReadingItemObject of item type
 * 1.
 */
package com.orange.cygnus.reading.database;

import android.content.Context;

@Deprecated
public class QuickReadingItemObject extends ReadingItemObject {

public QuickReadingItemObject(Context context) {
	super(context);
	
}

}
