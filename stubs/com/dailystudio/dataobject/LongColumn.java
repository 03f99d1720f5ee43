/*
 * Stand-in for the outside data-object library's long column, which no registry serves.
 */
package com.dailystudio.dataobject;

import android.database.Cursor;

public class LongColumn extends Column {

	public LongColumn(String name) {
		super(name);
	}

	public LongColumn(String name, boolean nullable) {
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
