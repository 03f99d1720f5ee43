/*
 * Stand-in for the outside job library's job (no registry serves it): a Runnable whose c() does
 * the work when an executor (c) runs it.
 */
package com.dailystudio.e;

public abstract class a_2 implements Runnable {

	protected abstract void c();

	@Override
	public void run() {
		c();
	}
}
