/*
 * Database row for one reading-list entry: item id and type, title, url, added and updated times,
 * state, tags, sync state, an icon-downloaded flag and an article id, all added after _id. A new
 * object gets state 1, an icon flag of 0, article id 0 and item type 1 unless another type is
 * given. The sync state is kept as text and parsed back into a SyncAction. The host and favicon
 * path are derived from the url rather than stored.
 */
package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.IntegerColumn;
import com.dailystudio.dataobject.LongColumn;
import com.dailystudio.dataobject.TextColumn;
import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.utils.DateUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class ReadingItemObject extends CygReadDatabaseObject {

public static final Column itemIdField = new LongColumn("item_id");
public static final Column itemTypeField = new IntegerColumn("item_type", false);
public static final Column titleField = new TextColumn("title");
public static final Column urlField = new TextColumn("url", false);
public static final Column timeAddedField = new LongColumn("time_added", false);
public static final Column timeUpdatedField = new LongColumn("time_updated", false);
public static final Column stateField = new IntegerColumn("state", false);
public static final Column tagsField = new TextColumn("tags");
public static final Column syncStateField = new TextColumn("sync_state", false);
public static final Column iconDownloadedField = new IntegerColumn("icon_downloaded", false);
public static final Column articleIdField = new LongColumn("article_id");

private static Column[] itemFields = new Column[] {
	itemIdField,
	itemTypeField,
	titleField,
	urlField,
	timeAddedField,
	timeUpdatedField,
	stateField,
	tagsField,
	syncStateField,
	iconDownloadedField,
	articleIdField,
};

public ReadingItemObject(Context context) {
	this(context, 1);
}

/**
 * initialize writes the defaults first, and the requested type is written afterwards, so the type
 * is the only one of these values the caller picks at construction.
 */
public ReadingItemObject(Context context, int itemType) {
	super(context);
 
	getTemplate().addColumns(itemFields);
	
	initialize();
	
	setItemType(itemType);
}

private void initialize() {
	setStatus(1);
	setIconDownloaded(false);
	setArticleId(0);
}

public void setItemType(int type) {
	setValue(ReadingItemObject.itemTypeField, type);
}

public void setItemId(long itemId) {
	setValue(ReadingItemObject.itemIdField, itemId);
}

/**
 * A null action leaves the stored sync_state as it was; otherwise the text written is
 * state.toString().
 */
public void setSyncAction(SyncAction state) {
	if (state != null) {
		setValue(ReadingItemObject.syncStateField, state.toString());
	}
}

public void setTitle(String title) {
	setValue(ReadingItemObject.titleField, title);
}

public void setIconDownloaded(boolean downloaded) {
	setValue(ReadingItemObject.iconDownloadedField, (downloaded ? 1 : 0));
}

public void setStatus(int state) {
	setValue(ReadingItemObject.stateField, state);
}

public void setTimeAdded(long timeAdded) {
	setValue(ReadingItemObject.timeAddedField, timeAdded);
}

public void setUrl(String url) {
	setValue(ReadingItemObject.urlField, url);
}

public void setTimeModified(long timeUpdated) {
	setValue(ReadingItemObject.timeUpdatedField, timeUpdated);
}

public void setTags(String tags) {
	setValue(ReadingItemObject.tagsField, tags);
}

public void setArticleId(long articleId) {
	setValue(ReadingItemObject.articleIdField, articleId);
}

public long getItemId() {
	return getLongValue(ReadingItemObject.itemIdField);
}

public int getItemType() {
	return getIntValue(ReadingItemObject.itemTypeField);
}

public String getTitle() {
	return getTextValue(ReadingItemObject.titleField);
}

public String getUrl() {
	return getTextValue(ReadingItemObject.urlField);
}

public long getTimeAdded() {
	return getLongValue(ReadingItemObject.timeAddedField);
}

public long getTimeUpdated() {
	return getLongValue(ReadingItemObject.timeUpdatedField);
}

public int getState() {
	return getIntValue(ReadingItemObject.stateField);
}

public String getTags() {
	return getTextValue(ReadingItemObject.tagsField);
}

/**
 * Parses the stored text with SyncAction.valueOf. A null column makes valueOf throw
 * NullPointerException, and text that names no constant throws IllegalArgumentException; in both
 * cases the result is null.
 */
public SyncAction getSyncState() {
	SyncAction state = null;
	
	String stateString = getTextValue(ReadingItemObject.syncStateField);
	
	try {
		state = SyncAction.valueOf(stateString);
	} catch (NullPointerException e) {
	} catch (IllegalArgumentException e) {
	}
	
	return state;
}

/**
 * Only a stored 1 counts as downloaded.
 */
public boolean isIconDownloaded() {
	int downloaded = getIntValue(ReadingItemObject.iconDownloadedField);
	
	return (downloaded == 1 ? true : false);
}

public long getArticleId() {
	return getLongValue(ReadingItemObject.articleIdField);
}

public String getHost() {
	String host = null;
	
	String url = getUrl();
	
	if (url == null) {
		return null;
	}

	URL originURL = null;
	try {
		originURL = new URL(url);
	} catch (MalformedURLException e) {
		e.printStackTrace();
	}		
			
	if (originURL != null) {
		host = originURL.getHost();
	}

	return host;
}

public String getFaviconPath() {
	String faviconDir = ReadingPaths.getFaviconsDir(context);
	
	String faviconPath = null;
	
	if (faviconDir != null) {
		String url = getUrl();
		
		if (url == null) {
			return null;
		}

		URL originURL = null;
		try {
			originURL = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}		
				
		if (originURL != null) {
			String host = originURL.getHost();
			
			faviconPath = new StringBuilder(faviconDir)
					.append("/")
					.append(host)
					.append("/")
					.append("favicon.ico")
					.toString();
		}
	}

	return faviconPath;
}

@Override
public String toString() {
	
	// Each timestamp is printed twice, first as the raw number and then as formatted by
	// DateUtils.formatDateTime.
	return String.format("%s, type(%d), itemId(%d, synced: %s), url(%s), title(%s), "
			+ "donwloaded[icon: %s, article: %d], time[added: %d(%s), updated: %d(%s)], state(%d), tags(%s)",
			super.toString(), getItemType(), 
			getItemId(), getSyncState(), getUrl(), getTitle(), 
			isIconDownloaded(), getArticleId(), 
			getTimeAdded(), DateUtils.formatDateTime(getTimeAdded()), getTimeUpdated(), DateUtils.formatDateTime(getTimeUpdated()),
			getState(), getTags());
}

}
