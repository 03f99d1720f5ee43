package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.a_2;
import com.dailystudio.dataobject.e;
import com.dailystudio.dataobject.f;
import com.dailystudio.dataobject.h;
import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.sync.SyncAction;
import com.orange.cygnus.reading.utils.DateUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reading-list entry. Both constructors give it state 1, icon not downloaded and article id 0.
 */
public class ReadingItemObject extends CygReadDatabaseObject {

public static final a_2 itemIdField = new f("item_id");
public static final a_2 itemTypeField = new e("item_type", false);
public static final a_2 titleField = new h("title");
public static final a_2 urlField = new h("url", false);
public static final a_2 timeAddedField = new f("time_added", false);
public static final a_2 timeUpdatedField = new f("time_updated", false);
public static final a_2 stateField = new e("state", false);
public static final a_2 tagsField = new h("tags");
public static final a_2 syncStateField = new h("sync_state", false);
public static final a_2 iconDownloadedField = new e("icon_downloaded", false);
public static final a_2 articleIdField = new f("article_id");

private static a_2[] itemFields = new a_2[] {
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
	// Item type 1 is the default when no type is given.
	this(context, 1);
}

public ReadingItemObject(Context context, int itemType) {
	super(context);
 
	a().a(itemFields);
	
	// initialize sets state, icon and article id. setItemType then sets the type, which is a
	// separate field.
	initialize();
	
	setItemType(itemType);
}

private void initialize() {
	setStatus(1);
	setIconDownloaded(false);
	setArticleId(0);
}

public void setItemType(int type) {
	a(ReadingItemObject.itemTypeField, type);
}

public void setItemId(long itemId) {
	a(ReadingItemObject.itemIdField, itemId);
}

public void setSyncAction(SyncAction state) {
	// A null action is ignored, so the previously stored sync state stays.
	if (state != null) {
		// getSyncState parses this text with valueOf, so it must match a constant name to read
		// back.
		a(ReadingItemObject.syncStateField, state.toString());
	}
}

public void setTitle(String title) {
	a(ReadingItemObject.titleField, title);
}

public void setIconDownloaded(boolean downloaded) {
	a(ReadingItemObject.iconDownloadedField, (downloaded ? 1 : 0));
}

public void setStatus(int state) {
	a(ReadingItemObject.stateField, state);
}

public void setTimeAdded(long timeAdded) {
	a(ReadingItemObject.timeAddedField, timeAdded);
}

public void setUrl(String url) {
	a(ReadingItemObject.urlField, url);
}

public void setTimeModified(long timeUpdated) {
	a(ReadingItemObject.timeUpdatedField, timeUpdated);
}

public void setTags(String tags) {
	a(ReadingItemObject.tagsField, tags);
}

public void setArticleId(long articleId) {
	a(ReadingItemObject.articleIdField, articleId);
}

public long getItemId() {
	return c(ReadingItemObject.itemIdField);
}

public int getItemType() {
	return b(ReadingItemObject.itemTypeField);
}

public String getTitle() {
	return d(ReadingItemObject.titleField);
}

public String getUrl() {
	return d(ReadingItemObject.urlField);
}

public long getTimeAdded() {
	return c(ReadingItemObject.timeAddedField);
}

public long getTimeUpdated() {
	return c(ReadingItemObject.timeUpdatedField);
}

public int getState() {
	return b(ReadingItemObject.stateField);
}

public String getTags() {
	return d(ReadingItemObject.tagsField);
}

public SyncAction getSyncState() {
	// Returns null when the stored text is missing or matches no constant; neither case throws.
	SyncAction state = null;
	
	String stateString = d(ReadingItemObject.syncStateField);
	
	try {
		state = SyncAction.valueOf(stateString);
	} catch (NullPointerException e) {
	} catch (IllegalArgumentException e) {
	}
	
	return state;
}

public boolean isIconDownloaded() {
	int downloaded = b(ReadingItemObject.iconDownloadedField);
	
	// Only a stored value of exactly 1 counts as downloaded.
	return (downloaded == 1 ? true : false);
}

public long getArticleId() {
	return c(ReadingItemObject.articleIdField);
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
	String faviconDir = ReadingPaths.getFaviconsDir(b);
	
	String faviconPath = null;
	
	// Returns null if there is no favicon dir, no url, or the url is malformed.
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
	
	// Each time is printed twice, as the raw number and through DateUtils.formatDateTime.
	return String.format("%s, type(%d), itemId(%d, synced: %s), url(%s), title(%s), "
			+ "donwloaded[icon: %s, article: %d], time[added: %d(%s), updated: %d(%s)], state(%d), tags(%s)",
			super.toString(), getItemType(), 
			getItemId(), getSyncState(), getUrl(), getTitle(), 
			isIconDownloaded(), getArticleId(), 
			getTimeAdded(), DateUtils.formatDateTime(getTimeAdded()), getTimeUpdated(), DateUtils.formatDateTime(getTimeUpdated()),
			getState(), getTags());
}

}
