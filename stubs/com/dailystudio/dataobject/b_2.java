/*
 * Stand-in for the outside data-object library's row object (com.dailystudio.dataobject.b_2), which
 * no registry serves. Written from its callers: field b the Context, a() the column template, setters
 * a(column, value), getters b(column) int, c(column) long, d(column) String, and fromCursor(Cursor).
 */
package com.dailystudio.dataobject;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b_2 {

	protected Context b;

	private final Template template = new Template();
	private final Map<String, Object> values = new HashMap<>();

	public b_2(Context context) {
		b = context;
	}

	public Template a() {
		return template;
	}

	public void a(a_2 column, int value) {
		values.put(column.a(), value);
	}

	public void a(a_2 column, long value) {
		values.put(column.a(), value);
	}

	public void a(a_2 column, String value) {
		values.put(column.a(), value);
	}

	public int b(a_2 column) {
		Object value = values.get(column.a());
		return (value instanceof Number) ? ((Number) value).intValue() : 0;
	}

	public long c(a_2 column) {
		Object value = values.get(column.a());
		return (value instanceof Number) ? ((Number) value).longValue() : 0;
	}

	public String d(a_2 column) {
		Object value = values.get(column.a());
		return (value == null) ? null : value.toString();
	}

	public void fromCursor(Cursor cursor) {
		for (a_2 column : template.columns) {
			int index = cursor.getColumnIndex(column.a());
			if (index < 0) {
				continue;
			}
			if (cursor.isNull(index)) {
				values.remove(column.a());
			} else {
				values.put(column.a(), column.read(cursor, index));
			}
		}
	}

	/** The columns as given, for the connection and the provider. */
	public List<a_2> columns() {
		return template.columns;
	}

	/** The values set, except the primary key, which the database assigns. */
	public ContentValues toContentValues() {
		ContentValues contentValues = new ContentValues();
		for (a_2 column : template.columns) {
			Object value = values.get(column.a());
			if (column.primaryKey || !values.containsKey(column.a())) {
				continue;
			}
			if (value instanceof Integer) {
				contentValues.put(column.a(), (Integer) value);
			} else if (value instanceof Long) {
				contentValues.put(column.a(), (Long) value);
			} else {
				contentValues.put(column.a(), (String) value);
			}
		}
		return contentValues;
	}

	/** The table's CREATE statement, made from the columns. */
	public String createTableSql(String table) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
		for (int i = 0; i < template.columns.size(); i++) {
			sql.append(i > 0 ? ", " : "").append(template.columns.get(i).definition());
		}
		return sql.append(")").toString();
	}
}
