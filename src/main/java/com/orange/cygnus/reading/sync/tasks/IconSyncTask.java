/*
 * Downloads a favicon for each reading item whose type is not 3 and whose icon is not yet marked
 * downloaded, newest first. For each item, fetchIcon either accepts a non-empty file already at
 * the item's favicon path or downloads the host's /favicon.ico to that path. On success runSync
 * sets the downloaded flag and writes the item back by its id. Items that fail keep the flag at 0,
 * so a later run selects them again.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.orange.cygnus.reading.database.ReadingItemObject;
import com.orange.cygnus.reading.sync.SyncType;
import com.orange.cygnus.reading.utils.FileUtils;

import java.util.Iterator;
import java.util.List;

public class IconSyncTask extends SyncTask {

    private String buildFaviconUrl(String articleUrl) {
        if (articleUrl == null) {
            return null;
        }

        Uri articleUri = Uri.parse(articleUrl);
        String faviconUrl = null;

        if (articleUri != null) {
            String domain = articleUri.getHost();

            if (domain != null) {
                faviconUrl = "http://" + domain + "/favicon.ico";
            }
        }

        return faviconUrl;
    }

    private boolean fetchIcon(ReadingItemObject item) {
        if (item == null) {
            return false;
        }

        String articleUrl = item.getUrl();
        // An item without a favicon path counts as failed.
        String iconFile = item.getFaviconPath();

        if (iconFile == null) {
            return false;
        }

        boolean ret = false;

        // A zero-byte file is treated as missing and is downloaded again.
        if (FileUtils.exists(iconFile)
                && FileUtils.getFileSize(iconFile) > 0) {
            com.dailystudio.log.Logger.debug("SKIP Existed icon: file = %s", iconFile);

            ret = true;
        } else {
            String faviconUrl = buildFaviconUrl(articleUrl);
            String path = null;

            if (faviconUrl != null) {
                // The parent directory must exist before the download; a null URL, a null parent
                // path or a failed directory creation leaves ret false.
                path = FileUtils.getParentPath(iconFile);

                if (path != null) {
                    ret = FileUtils.ensureDirectory(path);
                    if (ret) {
                        ret = FileUtils.downloadFile(faviconUrl, iconFile);

                        com.dailystudio.log.Logger.debug("Downlaoding icon: success = %s, %s [src: %s]",
                                ret, iconFile, faviconUrl);
                    }
                }
            }
        }

        return ret;
    }

    @Override
    protected boolean runSync(Context context, Bundle syncResult) {
        if (context == null) {
            return false;
        }

        com.dailystudio.dataobject.database.DatabaseConnectivity dbHelper = new com.dailystudio.dataobject.database.DatabaseConnectivity(
                context,
                "com.orange.cygnus.reading.database",
                ReadingItemObject.class);

        com.dailystudio.dataobject.query.Query query =
                new com.dailystudio.dataobject.query.Query(ReadingItemObject.class);

        com.dailystudio.dataobject.query.Expression selection = ReadingItemObject.itemTypeField
                .notEqualTo(3)
                .and(ReadingItemObject.iconDownloadedField
                        .equalTo(0));
        if (selection != null) {
            query.setSelection(selection);
        }

        com.dailystudio.dataobject.query.ColumnToken sortOrder = ReadingItemObject.timeAddedField.descending();
        if (sortOrder != null) {
            query.setOrderBy(sortOrder);
        }

        // A null result fails the whole sync; an empty list succeeds.
        List<com.dailystudio.dataobject.DatabaseObject> objects = dbHelper.query(query);
        if (objects == null) {
            return false;
        }

        for (Iterator<com.dailystudio.dataobject.DatabaseObject> i = objects.iterator();
             i.hasNext();) {
            com.dailystudio.dataobject.DatabaseObject object = i.next();

            if (object instanceof ReadingItemObject) {
                ReadingItemObject item = (ReadingItemObject) object;

                // Individual icon failures are only skipped; the sync still returns true.
                if (fetchIcon(item)) {
                    item.setIconDownloaded(true);

                    com.dailystudio.dataobject.query.Query updateQuery =
                            new com.dailystudio.dataobject.query.Query(ReadingItemObject.class);

                    // The update is limited to this item's id, so only its row receives the new
                    // flag.
                    com.dailystudio.dataobject.query.Expression updateSelection =
                            ReadingItemObject.idField
                                    .equalTo(item.getId());
                    if (updateSelection != null) {
                        updateQuery.setSelection(updateSelection);
                    }

                    dbHelper.update(updateQuery, item);
                }
            }
        }

        return true;
    }

    @Override
    protected SyncType getSyncType() {
        return SyncType.SYNC_TYPE_ICONS;
    }

}
