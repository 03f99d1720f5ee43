/*
 * Stand-in for the outside article crawler library's settings (no registry serves it). Written from
 * its caller: the output directory, the images subdirectory in it and the article file in it.
 */
package com.dailystudio.crawler;

import android.content.Context;

public class CrawlerSettings {

	String outputDir;
	String imagesSubdir;
	String articleFileName;

	public CrawlerSettings(Context context) {
	}

	public void setOutputDir(String dir) {
		outputDir = dir;
	}

	public void setImagesDir(String subdir) {
		imagesSubdir = subdir;
	}

	public void setArticleFileName(String fileName) {
		articleFileName = fileName;
	}
}
