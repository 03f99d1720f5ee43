/*
 * Stand-in for the outside data-object library's query expression, which no registry serves: a
 * condition with its values as bound parameters, and(other) joins two with AND, and new
 * Expression(n) is a number (used as a LIMIT).
 */
package com.dailystudio.dataobject.query;

import java.util.ArrayList;
import java.util.List;

public class Expression {

	final String text;
	final List<String> args = new ArrayList<>();

	public Expression(int number) {
		text = String.valueOf(number);
	}

	public Expression(String text, String arg) {
		this.text = text;
		args.add(arg);
	}

	private Expression(String text, List<String> left, List<String> right) {
		this.text = text;
		args.addAll(left);
		args.addAll(right);
	}

	public Expression and(Expression other) {
		return new Expression(text + " AND " + other.text, args, other.args);
	}
}
