/*
 * Database row that ties an image, identified by image_id and its source text, to the article_id
 * it belongs to, with a download_times counter. Its four columns follow _id in the template, and
 * the constructor sets the counter to 0 so a new object starts with a value there.
 */
package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.IntegerColumn;
import com.dailystudio.dataobject.LongColumn;
import com.dailystudio.dataobject.TextColumn;

public class ReadingImageObject extends CygReadDatabaseObject {

public static final Column articleIdField =
		new LongColumn("article_id", false);
public static final Column imageIdField = 
		new LongColumn("image_id", false);
public static final Column imageSrcField = 
		new TextColumn("image_src", false);
public static final Column downloadTimesField = 
		new IntegerColumn("download_times", false);

private static Column[] imageFields = new Column[] {
	articleIdField,
	imageIdField,
	imageSrcField,
	downloadTimesField,
};

public ReadingImageObject(Context context) {
	super(context);
	
	getTemplate().addColumns(imageFields);
	
	initialize();
}

private void initialize() {
	setDownloadTimes(0);
}

/**
 * Overwrites the counter with the given total; nothing in this class increments it.
 */
public void setDownloadTimes(int times) {
	setValue(ReadingImageObject.downloadTimesField, times);
}
public void setArticleId(long articleId) {
	setValue(ReadingImageObject.articleIdField, articleId);
}

public void setImageSrc(String imageSrc) {
	setValue(ReadingImageObject.imageSrcField, imageSrc);
}

public void setImageId(long imageId) {
	setValue(ReadingImageObject.imageIdField, imageId);
}

public long getArticleId() {
	return getLongValue(ReadingImageObject.articleIdField);
}

public long getImageId() {
	return getLongValue(ReadingImageObject.imageIdField);
}

public String getImageSrc() {
	return getTextValue(ReadingImageObject.imageSrcField);
}

public int getDownloadTimes() {
	return getIntValue(ReadingImageObject.downloadTimesField);
}
@Override
public String toString() {
	
	// For example, article 3, image 9, 0 downloads and source a.png print as the base text
	// followed by aid(3), iid(9), times(0), src(a.png).
	return String.format("%s, aid(%d), iid(%d), times(%d), src(%s)", 
			super.toString(),
			getArticleId(),
			getImageId(),
			getDownloadTimes(),
			getImageSrc());
}

}
