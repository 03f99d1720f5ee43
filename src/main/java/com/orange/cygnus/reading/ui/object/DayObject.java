/*
 * Deprecated subclass of ReadingItemObject that adds no behaviour; its constructor only passes the
 * context up.
 */
package com.orange.cygnus.reading.ui.object;

import android.content.Context;

import com.orange.cygnus.reading.database.ReadingItemObject;

@Deprecated
public class DayObject extends ReadingItemObject {

	public DayObject(Context context) {
		super(context);
	}

}
