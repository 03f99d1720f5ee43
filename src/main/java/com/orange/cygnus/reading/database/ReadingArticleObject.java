/*
 * Database row describing a fetched article: its id and urls, title, host, publish date and time
 * as text, excerpt, word count, two 1/0 flags and a feedback value, all stored as columns after
 * _id. The article body is not a column. loadContent reads it from the file named by
 * article_file_uri into an in-memory field, and getContent returns that field. Setters write
 * through setValue, and getters read with the matching typed accessor.
 */
package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.IntegerColumn;
import com.dailystudio.dataobject.LongColumn;
import com.dailystudio.dataobject.TextColumn;
import com.orange.cygnus.reading.utils.FileUtils;

import java.io.IOException;

public class ReadingArticleObject extends CygReadDatabaseObject {

public static final Column articleIdField =
		new LongColumn("article_id", false);
public static final Column articleUrlField = 
		new TextColumn("article_url", false);
public static final Column articleFileUriField = 
		new TextColumn("article_file_uri");
public static final Column titleField = 
		new TextColumn("title");
public static final Column resolvedUrlField = 
		new TextColumn("resolved_url", false);
public static final Column hostField = 
		new TextColumn("host");
public static final Column datePublishedField = 
		new TextColumn("date_published");
public static final Column timePublishedField = 
		new TextColumn("time_published");
public static final Column excerptField = 
		new TextColumn("excerpt");
public static final Column wordCountField =
		new LongColumn("word_count");
public static final Column isArticleField = 
		new IntegerColumn("is_article"); 
public static final Column isIndexField = 
		new IntegerColumn("is_index");
public static final Column usedFeedbackField = 
		new LongColumn("used_feedback");

private static Column[] articleFields = new Column[] {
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
 * Held only in memory and never saved as a column. It is null until loadContent succeeds, and
 * loadContent sets it back to null when there is no uri or the file cannot be read.
 */
private String content = null;

public ReadingArticleObject(Context context) {
	super(context);
 
	// The superclass constructor has already passed _id, so articleFields is added after it.
	getTemplate().addColumns(articleFields);
	
	initialize();
}

private void initialize() {
}

public void setArticleId(long articleId) {
	setValue(ReadingArticleObject.articleIdField, articleId);
}

public void setArticleUrl(String articleUrl) {
	setValue(ReadingArticleObject.articleUrlField, articleUrl);
}

/**
 * Stored as 1 for true and 0 for false in an IntegerColumn, and isArticle reads it back.
 */
public void setArticle(boolean isArticle) {
	setValue(ReadingArticleObject.isArticleField, isArticle ? 1 : 0);
}

public void setWordCount(long wordCount) {
	setValue(ReadingArticleObject.wordCountField, wordCount);
}

public void setArticleFileUri(String fileUri) {
	setValue(ReadingArticleObject.articleFileUriField, fileUri);
}

/**
 * Uses the same 1/0 encoding as setArticle, and isIndex treats only 1 as true.
 */
public void setIndex(boolean isIndex) {
	setValue(ReadingArticleObject.isIndexField, isIndex ? 1 : 0);
}

public void setUsedFeedback(long usedFeedback) {
	setValue(ReadingArticleObject.usedFeedbackField, usedFeedback);
}

public void setTitle(String title) {
	setValue(ReadingArticleObject.titleField, title);
}

public void setResolvedUrl(String resolvedUrl) {
	setValue(ReadingArticleObject.resolvedUrlField, resolvedUrl);
}

public void setHost(String host) {
	setValue(ReadingArticleObject.hostField, host);
}

public void setDatePublished(String date) {
	setValue(ReadingArticleObject.datePublishedField, date);
}

public long getArticleId() {
	return getLongValue(ReadingArticleObject.articleIdField);
}

public void setTimePublished(String time) {
	setValue(ReadingArticleObject.timePublishedField, time);
}

public String getArticleUrl() {
	return getTextValue(ReadingArticleObject.articleUrlField);
}

public void setExcerpt(String excerpt) {
	setValue(ReadingArticleObject.excerptField, excerpt);
}

public String getArticleFileUri() {
	return getTextValue(ReadingArticleObject.articleFileUriField);
}
public String getTitle() {
	return getTextValue(ReadingArticleObject.titleField);
}

public String getResolvedUrl() {
	return getTextValue(ReadingArticleObject.resolvedUrlField);
}

public String getHost() {
	return getTextValue(ReadingArticleObject.hostField);
}

public String getDatePublished() {
	return getTextValue(ReadingArticleObject.datePublishedField);
}

public String getTimePublished() {
	return getTextValue(ReadingArticleObject.timePublishedField);
}

public String getExcerpt() {
	return getTextValue(ReadingArticleObject.excerptField);
}

public long getWordCount() {
	return getLongValue(ReadingArticleObject.wordCountField);
}

/**
 * Only the value 1 counts as true, so any other stored integer, such as 2, reads as false.
 */
public boolean isArticle() {
	return (getIntValue(isArticleField) == 1);
}

public boolean isIndex() {
	return (getIntValue(isIndexField) == 1);
}

public long getUsedFeedback() {
	return getLongValue(ReadingArticleObject.usedFeedbackField);
}

/**
 * Leaves out the article body, so printing an object never reads the content file.
 */
@Override
public String toString() {
	
	return String.format("%s, itemId(%d), url(%s, reolvedUrl: %s, localUri: %s), content[word: %d, article: %s, index: %s], "
			+ "title(%s), excerpt(%s), host(%s), publish[date: %s, time: %s], usedFeedback(%d)",
			super.toString(), getArticleId(), 
			getArticleUrl(), getResolvedUrl(), getArticleFileUri(), getWordCount(), isArticle(), isIndex(), 
			getTitle(), getExcerpt(), getHost(), getDatePublished(), getTimePublished(), getUsedFeedback());
}

/**
 * Reads the whole file at article_file_uri through FileUtils.readFileContent and keeps it in
 * content, replacing any earlier value. A null uri, or an IOException whose stack trace is
 * printed, sets content to null. A caller therefore cannot tell a missing uri from a failed read
 * by the result alone.
 */
public void loadContent() {
	final String contentUri = getArticleFileUri();
	if (contentUri == null) {
		content = null;
		
		return;
	}
	
	try {
		content = FileUtils.readFileContent(contentUri);
	} catch (IOException e) {
		e.printStackTrace();
		
		content = null;
	}
}

/**
 * Returns what the last loadContent call stored, and null if loadContent has never been called.
 */
public String getContent() {
	return content;
}
}
