/*
 * Stand-in for the outside data-object library's query, which no registry serves: its selection,
 * limit, group by and order by.
 */
package com.dailystudio.dataobject.query;

public class Query {

	private Expression where;
	private Expression limit;
	private ColumnToken groupBy;
	private ColumnToken orderBy;

	public Query(Class<?> objectClass) {
	}

	public void setSelection(Expression condition) {
		where = condition;
	}

	public void setLimit(Expression number) {
		limit = number;
	}

	public void setGroupBy(ColumnToken group) {
		groupBy = group;
	}

	public void setOrderBy(ColumnToken order) {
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
