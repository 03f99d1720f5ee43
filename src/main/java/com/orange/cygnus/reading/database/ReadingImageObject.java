package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.a_2;
import com.dailystudio.dataobject.e;
import com.dailystudio.dataobject.f;
import com.dailystudio.dataobject.h;

/**
 * Image row tied to an article by article_id. Each new object starts with a download count of 0.
 */
public class ReadingImageObject extends CygReadDatabaseObject {

public static final a_2 articleIdField =
		new f("article_id", false);
public static final a_2 imageIdField = 
		new f("image_id", false);
public static final a_2 imageSrcField = 
		new h("image_src", false);
/**
 * download_times holds an int, while the two id fields hold longs.
 */
public static final a_2 downloadTimesField = 
		new e("download_times", false);

private static a_2[] imageFields = new a_2[] {
	articleIdField,
	imageIdField,
	imageSrcField,
	downloadTimesField,
};

public ReadingImageObject(Context context) {
	super(context);
	
	a().a(imageFields);
	
	initialize();
}

private void initialize() {
	// Without this, a new image row would carry no download count at all.
	setDownloadTimes(0);
}

public void setDownloadTimes(int times) {
	a(ReadingImageObject.downloadTimesField, times);
}
public void setArticleId(long articleId) {
	a(ReadingImageObject.articleIdField, articleId);
}

public void setImageSrc(String imageSrc) {
	a(ReadingImageObject.imageSrcField, imageSrc);
}

public void setImageId(long imageId) {
	a(ReadingImageObject.imageIdField, imageId);
}

public long getArticleId() {
	return c(ReadingImageObject.articleIdField);
}

public long getImageId() {
	return c(ReadingImageObject.imageIdField);
}

public String getImageSrc() {
	return d(ReadingImageObject.imageSrcField);
}

public int getDownloadTimes() {
	return b(ReadingImageObject.downloadTimesField);
}
@Override
public String toString() {
	
	return String.format("%s, aid(%d), iid(%d), times(%d), src(%s)", 
			super.toString(),
			getArticleId(),
			getImageId(),
			getDownloadTimes(),
			getImageSrc());
}

}
