/*
 * Stand-in for the outside background-task library's task status (no registry serves it).
 */
package com.dailystudio.a;

public enum g {
	PENDING,
	RUNNING,
	FINISHED,
}
