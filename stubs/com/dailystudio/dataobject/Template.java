/*
 * Stand-in for the outside data-object library's column template of a row object (what
 * com.dailystudio.dataobject.b_2.a() returns), which no registry serves: a(columns) adds columns
 * after those already there.
 */
package com.dailystudio.dataobject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Template {

	final List<a_2> columns = new ArrayList<>();

	public void a(a_2[] added) {
		columns.addAll(Arrays.asList(added));
	}
}
