/*
 * Stand-in for the outside data-object library's column template of a row object, which no
 * registry serves: addColumns adds columns after those already there.
 */
package com.dailystudio.dataobject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Template {

	final List<Column> columns = new ArrayList<>();

	public void addColumns(Column[] added) {
		columns.addAll(Arrays.asList(added));
	}
}
