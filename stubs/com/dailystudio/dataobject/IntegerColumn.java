/*
 * Stand-in for the outside data-object library's int column, which no registry serves.
 */
package com.dailystudio.dataobject;

import android.database.Cursor;

public class IntegerColumn extends Column {

	public IntegerColumn(String name) {
		super(name);
	}

	public IntegerColumn(String name, boolean nullable) {
		super(name, nullable);
	}

	public IntegerColumn(String name, boolean nullable, boolean primaryKey) {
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
