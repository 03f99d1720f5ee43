/*
 * Stand-in for the outside data-object library's order / group token, which no registry serves: a
 * column name with its direction.
 */
package com.dailystudio.dataobject.query;

public class ColumnToken {

	final String text;

	public ColumnToken(String text) {
		this.text = text;
	}
}
