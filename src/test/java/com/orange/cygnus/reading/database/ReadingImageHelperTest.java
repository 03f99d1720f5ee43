/*
 * A Robolectric test of ReadingImageHelper's static calls over image rows keyed by article id and
 * image id. It covers inserting rows, raising a row's try count, listing the rows and deleting
 * them by article or by single image.
 */
package com.orange.cygnus.reading.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.orange.cygnus.reading.database.modal.ReadingImageHelper;

/** Image rows waiting for download, kept in the app's database provider. */
@RunWith(RobolectricTestRunner.class)
public class ReadingImageHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void imagesTriedMoreThanFiveTimesAreNoLongerListed() {
		ReadingImageHelper.insertImage(context, 7, 1, "http://example.test/1.png");
		ReadingImageHelper.insertImage(context, 7, 2, "http://example.test/2.png");
		ReadingImageHelper.insertImage(context, 8, 1, "http://example.test/3.png");
		// Six increases push image (7, 1) past five tries, so getImages leaves it out and lists
		// (7, 2) then (8, 1).
		for (int i = 0; i < 6; i++) {
			ReadingImageHelper.increaseImageCount(context, 7, 1);
		}

		List<ReadingImageObject> images = ReadingImageHelper.getImages(context);
		assertEquals(2, images.size());
		assertEquals(2, images.get(0).getImageId());
		assertEquals(8, images.get(1).getArticleId());

		ReadingImageHelper.deleteArticleImages(context, 7);
		ReadingImageHelper.deleteArticleImage(context, 8, 1);
		// Once every row is deleted, getImages gives null rather than an empty list.
		assertNull(ReadingImageHelper.getImages(context));
	}
}
