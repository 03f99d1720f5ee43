/*
 * Stand-in for the outside data-object library's column, which no registry serves. Written from its
 * callers: the name (which may be an expression such as count(*)), the conditions =, <>, >=, <= with
 * the value bound as a parameter, group by, and ascending or descending order.
 */
package com.dailystudio.dataobject;

import android.database.Cursor;

import com.dailystudio.dataobject.query.Expression;
import com.dailystudio.dataobject.query.ColumnToken;

public abstract class Column {

	private final String name;
	final boolean nullable;
	final boolean primaryKey;

	public Column(String name) {
		this(name, true);
	}

	public Column(String name, boolean nullable) {
		this(name, nullable, false);
	}

	public Column(String name, boolean nullable, boolean primaryKey) {
		this.name = name;
		this.nullable = nullable;
		this.primaryKey = primaryKey;
	}

	abstract String sqlType();

	abstract Object read(Cursor cursor, int index);

	public String getName() {
		return name;
	}

	public Expression equalTo(Object value) {
		return compare("=", value);
	}

	public Expression notEqualTo(Object value) {
		return compare("<>", value);
	}

	public Expression atLeast(Object value) {
		return compare(">=", value);
	}

	public Expression atMost(Object value) {
		return compare("<=", value);
	}

	public ColumnToken groupBy() {
		return new ColumnToken(name);
	}

	public ColumnToken ascending() {
		return new ColumnToken(name + " ASC");
	}

	public ColumnToken descending() {
		return new ColumnToken(name + " DESC");
	}

	private Expression compare(String operator, Object value) {
		return new Expression(name + " " + operator + " ?", String.valueOf(value));
	}

	String definition() {
		return name + " " + sqlType() + (primaryKey ? " PRIMARY KEY AUTOINCREMENT" : "")
				+ (nullable ? "" : " NOT NULL");
	}
}
