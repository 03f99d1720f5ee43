/*
 * Stand-in for the outside data-object library's column (com.dailystudio.dataobject.a_2), which no
 * registry serves. Written from its callers: a() the name (which may be an expression such as
 * count(*)), c/d/f/g(v) the conditions =, <>, >=, <= with the value bound as a parameter, e() group
 * by, f() ascending and g() descending order.
 */
package com.dailystudio.dataobject;

import android.database.Cursor;

import com.dailystudio.dataobject.a.b_2;
import com.dailystudio.dataobject.a.c;

public abstract class a_2 {

	private final String name;
	final boolean nullable;
	final boolean primaryKey;

	public a_2(String name) {
		this(name, true);
	}

	public a_2(String name, boolean nullable) {
		this(name, nullable, false);
	}

	public a_2(String name, boolean nullable, boolean primaryKey) {
		this.name = name;
		this.nullable = nullable;
		this.primaryKey = primaryKey;
	}

	abstract String sqlType();

	abstract Object read(Cursor cursor, int index);

	public String a() {
		return name;
	}

	public b_2 c(Object value) {
		return compare("=", value);
	}

	public b_2 d(Object value) {
		return compare("<>", value);
	}

	public b_2 f(Object value) {
		return compare(">=", value);
	}

	public b_2 g(Object value) {
		return compare("<=", value);
	}

	public c e() {
		return new c(name);
	}

	public c f() {
		return new c(name + " ASC");
	}

	public c g() {
		return new c(name + " DESC");
	}

	private b_2 compare(String operator, Object value) {
		return new b_2(name + " " + operator + " ?", String.valueOf(value));
	}

	String definition() {
		return name + " " + sqlType() + (primaryKey ? " PRIMARY KEY AUTOINCREMENT" : "")
				+ (nullable ? "" : " NOT NULL");
	}
}
