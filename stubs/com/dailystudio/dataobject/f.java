/*
 * Stand-in for the outside data-object library's long column (com.dailystudio.dataobject.f), which
 * no registry serves.
 */
package com.dailystudio.dataobject;

import android.database.Cursor;

public class f extends a_2 {

	public f(String name) {
		super(name);
	}

	public f(String name, boolean nullable) {
		super(name, nullable);
	}

	@Override
	String sqlType() {
		return "INTEGER";
	}

	@Override
	Object read(Cursor cursor, int index) {
		return cursor.getLong(index);
	}
}
