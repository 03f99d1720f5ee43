/*
 * Stand-in for the outside data-object library's text column, which no registry serves.
 */
package com.dailystudio.dataobject;

import android.database.Cursor;

public class TextColumn extends Column {

	public TextColumn(String name) {
		super(name);
	}

	public TextColumn(String name, boolean nullable) {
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
