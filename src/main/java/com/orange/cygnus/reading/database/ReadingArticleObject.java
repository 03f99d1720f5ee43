package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.a_2;
import com.dailystudio.dataobject.e;
import com.dailystudio.dataobject.f;
import com.dailystudio.dataobject.h;
import com.orange.cygnus.reading.utils.FileUtils;

import java.io.IOException;

/**
 * Article row. The text itself is not a column; it is read from the file at articleFileUri.
 */
public class ReadingArticleObject extends CygReadDatabaseObject {

public static final a_2 articleIdField =
		new f("article_id", false);
public static final a_2 articleUrlField = 
		new h("article_url", false);
public static final a_2 articleFileUriField = 
		new h("article_file_uri");
public static final a_2 titleField = 
		new h("title");
public static final a_2 resolvedUrlField = 
		new h("resolved_url", false);
public static final a_2 hostField = 
		new h("host");
public static final a_2 datePublishedField = 
		new h("date_published");
public static final a_2 timePublishedField = 
		new h("time_published");
public static final a_2 excerptField = 
		new h("excerpt");
public static final a_2 wordCountField =
		new f("word_count");
public static final a_2 isArticleField = 
		new e("is_article"); 
public static final a_2 isIndexField = 
		new e("is_index");
public static final a_2 usedFeedbackField = 
		new f("used_feedback");

private static a_2[] articleFields = new a_2[] {
	articleIdField,
	articleUrlField,
	articleFileUriField,
	titleField,
	resolvedUrlField,
	hostField,
	datePublishedField,
	timePublishedField,
	excerptField,
	wordCountField,
	isArticleField,
	isIndexField,
	usedFeedbackField,
};

/**
 * Stays null until loadContent() succeeds.
 */
private String content = null;

public ReadingArticleObject(Context context) {
	super(context);
 
	// The superclass constructor has already passed _id, so articleFields is added after it.
	a().a(articleFields);
	
	initialize();
}

private void initialize() {
}

public void setArticleId(long articleId) {
	a(ReadingArticleObject.articleIdField, articleId);
}

public void setArticleUrl(String articleUrl) {
	a(ReadingArticleObject.articleUrlField, articleUrl);
}

/**
 * Booleans are stored as 1 or 0. Example: setArticle(true) stores 1 and isArticle() then returns
 * true.
 */
public void setArticle(boolean isArticle) {
	a(ReadingArticleObject.isArticleField, isArticle ? 1 : 0);
}

public void setWordCount(long wordCount) {
	a(ReadingArticleObject.wordCountField, wordCount);
}

public void setArticleFileUri(String fileUri) {
	a(ReadingArticleObject.articleFileUriField, fileUri);
}

/**
 * Stored as 1 or 0, the same way as isArticleField.
 */
public void setIndex(boolean isIndex) {
	a(ReadingArticleObject.isIndexField, isIndex ? 1 : 0);
}

public void setUsedFeedback(long usedFeedback) {
	a(ReadingArticleObject.usedFeedbackField, usedFeedback);
}

public void setTitle(String title) {
	a(ReadingArticleObject.titleField, title);
}

public void setResolvedUrl(String resolvedUrl) {
	a(ReadingArticleObject.resolvedUrlField, resolvedUrl);
}

public void setHost(String host) {
	a(ReadingArticleObject.hostField, host);
}

public void setDatePublished(String date) {
	a(ReadingArticleObject.datePublishedField, date);
}

public long getArticleId() {
	return c(ReadingArticleObject.articleIdField);
}

public void setTimePublished(String time) {
	a(ReadingArticleObject.timePublishedField, time);
}

public String getArticleUrl() {
	return d(ReadingArticleObject.articleUrlField);
}

public void setExcerpt(String excerpt) {
	a(ReadingArticleObject.excerptField, excerpt);
}

public String getArticleFileUri() {
	return d(ReadingArticleObject.articleFileUriField);
}
public String getTitle() {
	return d(ReadingArticleObject.titleField);
}

public String getResolvedUrl() {
	return d(ReadingArticleObject.resolvedUrlField);
}

public String getHost() {
	return d(ReadingArticleObject.hostField);
}

public String getDatePublished() {
	return d(ReadingArticleObject.datePublishedField);
}

public String getTimePublished() {
	return d(ReadingArticleObject.timePublishedField);
}

public String getExcerpt() {
	return d(ReadingArticleObject.excerptField);
}

public long getWordCount() {
	return c(ReadingArticleObject.wordCountField);
}

public boolean isArticle() {
	// Only a stored value of exactly 1 counts as true; any other number reads as false.
	return (b(isArticleField) == 1);
}

public boolean isIndex() {
	return (b(isIndexField) == 1);
}

public long getUsedFeedback() {
	return c(ReadingArticleObject.usedFeedbackField);
}

@Override
public String toString() {
	
	return String.format("%s, itemId(%d), url(%s, reolvedUrl: %s, localUri: %s), content[word: %d, article: %s, index: %s], "
			+ "title(%s), excerpt(%s), host(%s), publish[date: %s, time: %s], usedFeedback(%d)",
			super.toString(), getArticleId(), 
			getArticleUrl(), getResolvedUrl(), getArticleFileUri(), getWordCount(), isArticle(), isIndex(), 
			getTitle(), getExcerpt(), getHost(), getDatePublished(), getTimePublished(), getUsedFeedback());
}

/**
 * Reads the file named by articleFileUri into memory and replaces any previous content.
 */
public void loadContent() {
	final String contentUri = getArticleFileUri();
	// With no file URI, any text loaded earlier is dropped.
	if (contentUri == null) {
		content = null;
		
		return;
	}
	
	try {
		// A read failure is logged and leaves content null instead of throwing.
		content = FileUtils.readFileContent(contentUri);
	} catch (IOException e) {
		e.printStackTrace();
		
		content = null;
	}
}

public String getContent() {
	return content;
}
}
