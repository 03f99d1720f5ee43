/*
 * Stand-in for the outside background-task library's task status (no registry serves it).
 */
package com.dailystudio.task;

public enum TaskStatus {
	PENDING,
	RUNNING,
	FINISHED,
}
