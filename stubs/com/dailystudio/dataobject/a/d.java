/*
 * Stand-in for the outside data-object library's query (com.dailystudio.dataobject.a.d), which no
 * registry serves: a(b_2) where, b(b_2) limit, a(c) group by, b(c) order by.
 */
package com.dailystudio.dataobject.a;

public class d {

	private b_2 where;
	private b_2 limit;
	private c groupBy;
	private c orderBy;

	public d(Class<?> objectClass) {
	}

	public void a(b_2 condition) {
		where = condition;
	}

	public void b(b_2 number) {
		limit = number;
	}

	public void a(c group) {
		groupBy = group;
	}

	public void b(c order) {
		orderBy = order;
	}

	public String selection() {
		return (where == null) ? null : where.text;
	}

	public String[] selectionArgs() {
		return (where == null) ? null : where.args.toArray(new String[0]);
	}

	public String limit() {
		return (limit == null) ? null : limit.text;
	}

	public String groupBy() {
		return (groupBy == null) ? null : groupBy.text;
	}

	public String orderBy() {
		return (orderBy == null) ? null : orderBy.text;
	}
}
