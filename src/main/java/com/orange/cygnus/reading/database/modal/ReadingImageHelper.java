/*
 * Static helpers for the image table, whose rows are keyed by article id and image id. They insert
 * a row with a download count of zero, add one to that count, delete rows by article or by article
 * plus image, clear the table, and list rows whose count is at most five in ascending id order.
 * Each call opens its own DatabaseConnectivity on the same database name for ReadingImageObject,
 * so the calls share no state. Calls that take ids return without touching the table when the
 * context is null or an id is zero or negative.
 */
package com.orange.cygnus.reading.database.modal;

import android.content.Context;

import com.dailystudio.log.Logger;
import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.DatabaseObject;
import com.dailystudio.dataobject.database.DatabaseConnectivity;
import com.orange.cygnus.reading.database.ReadingImageObject;

import java.util.ArrayList;
import java.util.List;

public class ReadingImageHelper {

	// An empty query matches every row, so this clears the whole image table
	public static void deleteAllImages(Context context) {
		Query selection = new Query(
				ReadingImageObject.class);

		DatabaseConnectivity manager = new DatabaseConnectivity(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);
		manager.delete(selection);
	}

	/**
	 * Reads the row for the article and image pair and writes back its download count plus one, so
	 * a count of 2 becomes 3. Only the first row returned is read, and it is written back through
	 * the same selection. When no row matches, nothing is written.
	 */
	public static void increaseImageCount(Context context, long articleId, long imageId) {
		if (context == null
				|| articleId <= 0
				|| imageId <= 0) {
			return;
		}

		DatabaseConnectivity dbManager = new DatabaseConnectivity(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		Query selection = new Query(
				ReadingImageObject.class);

		com.dailystudio.dataobject.query.Expression condition = ReadingImageObject.articleIdField.equalTo(
				articleId).and(ReadingImageObject.imageIdField.equalTo(imageId));
		if (condition == null) {
			return;
		}

		selection.setSelection(condition);
		List<DatabaseObject> results = dbManager.query(selection);

		if (results == null || results.size() <= 0) {
			return;
		}

		// Only the first match is used even if the pair occurs more than once.
		DatabaseObject dataObject = results.get(0);
		if (dataObject instanceof ReadingImageObject) {
			ReadingImageObject imageObject = (ReadingImageObject)dataObject;
			
			imageObject.setDownloadTimes(imageObject.getDownloadTimes() + 1);
			dbManager.update(selection, imageObject);
		}
	}

	/**
	 * Every new row starts at a download count of 0, which keeps it inside the at-most-five filter
	 * of getImages. The arguments are logged before they are checked. A null source is rejected,
	 * but an empty string is stored.
	 */
	public static void insertImage(Context context, long articleId, long imageId, String imageRes) {
		Logger.debug("articleId = %d, imageId = %d, imageResource = %s", articleId, imageId, imageRes);

		if (context == null
				|| articleId <= 0
				|| imageId <= 0
				|| imageRes == null) {
			return;
		}

		DatabaseConnectivity dbManager = new DatabaseConnectivity(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		ReadingImageObject imageObject = new ReadingImageObject(context);
		imageObject.setArticleId(articleId);
		imageObject.setImageId(imageId);
		imageObject.setImageSrc(imageRes);
		imageObject.setDownloadTimes(0);

		dbManager.insert(imageObject);
	}

	/**
	 * Removes every image row of the article, whatever its image id.
	 */
	public static void deleteArticleImages(Context context, long articleId) {
		if (context == null || articleId <= 0) {
			return;
		}

		DatabaseConnectivity dbManager = new DatabaseConnectivity(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		Query selection = new Query(
				ReadingImageObject.class);

		com.dailystudio.dataobject.query.Expression condition = ReadingImageObject.articleIdField.equalTo(articleId);
		if (condition == null) {
			return;
		}

		selection.setSelection(condition);

		dbManager.delete(selection);
	}

	/**
	 * Removes only rows that match both ids.
	 */
	public static void deleteArticleImage(Context context, long articleId, long imageId) {
		if (context == null
				|| articleId <= 0
				|| imageId <= 0) {
			return;
		}

		DatabaseConnectivity dbManager = new DatabaseConnectivity(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		Query selection = new Query(
				ReadingImageObject.class);

		com.dailystudio.dataobject.query.Expression condition = ReadingImageObject.articleIdField.equalTo(
				articleId).and(ReadingImageObject.imageIdField.equalTo(imageId));
		if (condition == null) {
			return;
		}

		selection.setSelection(condition);

		dbManager.delete(selection);
	}

	/**
	 * Returns rows whose download count is at most 5, ordered by ascending id. A row counted six
	 * times by increaseImageCount is left out. The result is null, not an empty list, when the
	 * context is null or nothing matches, so callers must check for null.
	 */
	public static List<ReadingImageObject> getImages(Context context) {
		if (context == null) {
			return null;
		}

		DatabaseConnectivity dbManager = new DatabaseConnectivity(
				context, "com.orange.cygnus.reading.database", ReadingImageObject.class);

		Query selection = new Query(
				ReadingImageObject.class);

		com.dailystudio.dataobject.query.Expression condition = ReadingImageObject.downloadTimesField.atMost(5);
		if (condition == null) {
			return null;
		}

		selection.setSelection(condition);
        com.dailystudio.dataobject.query.ColumnToken reversedSort =
            ReadingImageObject.idField.ascending();
		if (reversedSort != null) {
			selection.setOrderBy(reversedSort);
		}

		List<DatabaseObject> results = dbManager.query(selection);
		// This stays null unless the query returned at least one row.
		List<ReadingImageObject> images = null;
		if (results != null && results.size() > 0) {
			images = new ArrayList<ReadingImageObject>();
			for (DatabaseObject dataObject : results) {
				// Rows of any other type are skipped, so the list can be shorter than the query
				// result.
				if (dataObject instanceof ReadingImageObject) {
					images.add((ReadingImageObject)dataObject);
				}
			}
		}

		return images;
	}

}
