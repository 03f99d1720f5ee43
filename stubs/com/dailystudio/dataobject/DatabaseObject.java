/*
 * Stand-in for the outside data-object library's row object, which no registry serves. Written from
 * its callers: the Context, the column template, a value set or read by column (int, long, String),
 * and fromCursor(Cursor).
 */
package com.dailystudio.dataobject;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseObject {

	protected Context context;

	private final Template template = new Template();
	private final Map<String, Object> values = new HashMap<>();

	public DatabaseObject(Context context) {
		this.context = context;
	}

	public Template getTemplate() {
		return template;
	}

	public void setValue(Column column, int value) {
		values.put(column.getName(), value);
	}

	public void setValue(Column column, long value) {
		values.put(column.getName(), value);
	}

	public void setValue(Column column, String value) {
		values.put(column.getName(), value);
	}

	public int getIntValue(Column column) {
		Object value = values.get(column.getName());
		return (value instanceof Number) ? ((Number) value).intValue() : 0;
	}

	public long getLongValue(Column column) {
		Object value = values.get(column.getName());
		return (value instanceof Number) ? ((Number) value).longValue() : 0;
	}

	public String getTextValue(Column column) {
		Object value = values.get(column.getName());
		return (value == null) ? null : value.toString();
	}

	public void fromCursor(Cursor cursor) {
		for (Column column : template.columns) {
			int index = cursor.getColumnIndex(column.getName());
			if (index < 0) {
				continue;
			}
			if (cursor.isNull(index)) {
				values.remove(column.getName());
			} else {
				values.put(column.getName(), column.read(cursor, index));
			}
		}
	}

	/** The columns as given, for the connection and the provider. */
	public List<Column> columns() {
		return template.columns;
	}

	/** The values set, except the primary key, which the database assigns. */
	public ContentValues toContentValues() {
		ContentValues contentValues = new ContentValues();
		for (Column column : template.columns) {
			Object value = values.get(column.getName());
			if (column.primaryKey || !values.containsKey(column.getName())) {
				continue;
			}
			if (value instanceof Integer) {
				contentValues.put(column.getName(), (Integer) value);
			} else if (value instanceof Long) {
				contentValues.put(column.getName(), (Long) value);
			} else {
				contentValues.put(column.getName(), (String) value);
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
