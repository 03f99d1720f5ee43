/*
 * Stand-in for the outside data-object library's query expression (com.dailystudio.dataobject.a.b_2),
 * which no registry serves: a condition with its values as bound parameters, a(other) joins two with
 * AND, and new b_2(n) is a number (used as a LIMIT).
 */
package com.dailystudio.dataobject.a;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

	final String text;
	final List<String> args = new ArrayList<>();

	public b_2(int number) {
		text = String.valueOf(number);
	}

	public b_2(String text, String arg) {
		this.text = text;
		args.add(arg);
	}

	private b_2(String text, List<String> left, List<String> right) {
		this.text = text;
		args.addAll(left);
		args.addAll(right);
	}

	public b_2 a(b_2 other) {
		return new b_2(text + " AND " + other.text, args, other.args);
	}
}
