/*
 * Stand-in for the outside data-object library's order / group token (com.dailystudio.dataobject.a.c),
 * which no registry serves: a column name with its direction.
 */
package com.dailystudio.dataobject.a;

public class c {

	final String text;

	public c(String text) {
		this.text = text;
	}
}
