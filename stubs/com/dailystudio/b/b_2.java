/*
 * Stand-in for the outside article crawler library's settings, called as com.dailystudio.b.b_2
 * (no registry serves it). Written from its caller: a(dir) the output directory, b(name) the
 * images subdirectory in it, c(name) the article file in it.
 */
package com.dailystudio.b;

import android.content.Context;

public class b_2 {

	String outputDir;
	String imagesSubdir;
	String articleFileName;

	public b_2(Context context) {
	}

	public void a(String dir) {
		outputDir = dir;
	}

	public void b(String subdir) {
		imagesSubdir = subdir;
	}

	public void c(String fileName) {
		articleFileName = fileName;
	}
}
