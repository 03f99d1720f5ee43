/*
 * Stand-in for the outside data-object library's int column (com.dailystudio.dataobject.e), which
 * no registry serves.
 */
package com.dailystudio.dataobject;

import android.database.Cursor;

public class e extends a_2 {

	public e(String name) {
		super(name);
	}

	public e(String name, boolean nullable) {
		super(name, nullable);
	}

	public e(String name, boolean nullable, boolean primaryKey) {
		super(name, nullable, primaryKey);
	}

	@Override
	String sqlType() {
		return "INTEGER";
	}

	@Override
	Object read(Cursor cursor, int index) {
		return cursor.getInt(index);
	}
}
