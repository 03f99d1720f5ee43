package com.orange.cygnus.reading.database.modal;

import android.content.Context;

import com.dailystudio.c.a_2;
import com.dailystudio.dataobject.a.d;
import com.dailystudio.dataobject.b_2;
import com.dailystudio.dataobject.database.c;
import com.orange.cygnus.reading.database.ReadingImageObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method here opens its own database handle, and the package name passed with it must be the
 * same in all of them.
 */
public class ReadingImageHelper {

	// An empty query matches every row, so this clears the whole image table
	public static void deleteAllImages(Context context) {
		d selection = new d(
				ReadingImageObject.class);

		c manager = new c(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);
		manager.a(selection);
	}

	/**
	 * Calls with no context or with ids of zero or below return before any database work.
	 */
	public static void increaseImageCount(Context context, long articleId, long imageId) {
		if (context == null
				|| articleId <= 0
				|| imageId <= 0) {
			return;
		}

		c dbManager = new c(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		d selection = new d(
				ReadingImageObject.class);

		com.dailystudio.dataobject.a.b_2 condition = ReadingImageObject.articleIdField.c(
				articleId).a(ReadingImageObject.imageIdField.c(imageId));
		if (condition == null) {
			return;
		}

		selection.a(condition);
		List<b_2> results = dbManager.c(selection);

		if (results == null || results.size() <= 0) {
			return;
		}

		// Only the first matching row gets the increment, even if several rows share this article
		// and image id.
		b_2 dataObject = results.get(0);
		if (dataObject instanceof ReadingImageObject) {
			ReadingImageObject imageObject = (ReadingImageObject)dataObject;
			
			// This reads, adds one and writes back, and the write uses the same selection that
			// found the row.
			imageObject.setDownloadTimes(imageObject.getDownloadTimes() + 1);
			dbManager.a(selection, imageObject);
		}
	}

	public static void insertImage(Context context, long articleId, long imageId, String imageRes) {
		a_2.a("articleId = %d, imageId = %d, imageResource = %s", articleId, imageId, imageRes);

		if (context == null
				|| articleId <= 0
				|| imageId <= 0
				|| imageRes == null) {
			return;
		}

		c dbManager = new c(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		ReadingImageObject imageObject = new ReadingImageObject(context);
		imageObject.setArticleId(articleId);
		imageObject.setImageId(imageId);
		imageObject.setImageSrc(imageRes);
		// A new image always starts with a download count of zero.
		imageObject.setDownloadTimes(0);

		dbManager.a(imageObject);
	}

	/**
	 * All image rows for the article go at once. Ids of zero or below are ignored.
	 */
	public static void deleteArticleImages(Context context, long articleId) {
		if (context == null || articleId <= 0) {
			return;
		}

		c dbManager = new c(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		d selection = new d(
				ReadingImageObject.class);

		com.dailystudio.dataobject.a.b_2 condition = ReadingImageObject.articleIdField.c(articleId);
		if (condition == null) {
			return;
		}

		selection.a(condition);

		dbManager.a(selection);
	}

	public static void deleteArticleImage(Context context, long articleId, long imageId) {
		if (context == null
				|| articleId <= 0
				|| imageId <= 0) {
			return;
		}

		c dbManager = new c(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		d selection = new d(
				ReadingImageObject.class);

		com.dailystudio.dataobject.a.b_2 condition = ReadingImageObject.articleIdField.c(
				articleId).a(ReadingImageObject.imageIdField.c(imageId));
		if (condition == null) {
			return;
		}

		selection.a(condition);

		dbManager.a(selection);
	}

	/**
	 * Returns null, not an empty list, both when there is no context and when no row matches.
	 * Callers must handle null.
	 */
	public static List<ReadingImageObject> getImages(Context context) {
		if (context == null) {
			return null;
		}

		c dbManager = new c(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		d selection = new d(
				ReadingImageObject.class);

		com.dailystudio.dataobject.a.b_2 condition = ReadingImageObject.downloadTimesField.g(5);
		if (condition == null) {
			return null;
		}

		selection.a(condition);
        com.dailystudio.dataobject.a.c reversedSort =
            ReadingImageObject.idField.f();
		if (reversedSort != null) {
			selection.b(reversedSort);
		}

		List<b_2> results = dbManager.c(selection);
		List<ReadingImageObject> images = null;
		if (results != null && results.size() > 0) {
			images = new ArrayList<ReadingImageObject>();
			// Rows of any other type are left out, so the list can be shorter than the query
			// result.
			for (b_2 dataObject : results) {
				if (dataObject instanceof ReadingImageObject) {
					images.add((ReadingImageObject)dataObject);
				}
			}
		}

		return images;
	}

}
