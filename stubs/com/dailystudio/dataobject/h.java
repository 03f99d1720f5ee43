/*
 * Stand-in for the outside data-object library's text column (com.dailystudio.dataobject.h), which
 * no registry serves.
 */
package com.dailystudio.dataobject;

import android.database.Cursor;

public class h extends a_2 {

	public h(String name) {
		super(name);
	}

	public h(String name, boolean nullable) {
		super(name, nullable);
	}

	@Override
	String sqlType() {
		return "TEXT";
	}

	@Override
	Object read(Cursor cursor, int index) {
		return cursor.getString(index);
	}
}
