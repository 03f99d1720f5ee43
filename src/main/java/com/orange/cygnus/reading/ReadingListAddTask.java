/*
 * Adds an array of reading items to the store held by the command receiver, after normalizing and
 * filtering each one. Each item's title is trimmed and its URL normalized. Items whose URL is not
 * HTTP are skipped, URLs already present are updated instead of added again, and the rest are
 * inserted with the current time.
 */
package com.orange.cygnus.reading;

import android.content.Context;

import com.orange.cygnus.reading.database.modal.BaseReadingDatabaseModal;
import com.orange.cygnus.reading.ui.ParamsTask;

class ReadingListAddTask extends ParamsTask<ReadingItemInfo[]> {

    private Context context;

    final CygReadCommandReceiver receiver;

    public ReadingListAddTask(CygReadCommandReceiver r, Context ctx) {
        super();

        receiver = r;
        context = ctx;
    }

    @Override
    protected boolean processParams(ReadingItemInfo[] params) {
        return addItems(params);
    }

    /**
     * Returns false only for a null or empty array. Otherwise it returns true, even when every
     * item was skipped.
     */
    protected boolean addItems(ReadingItemInfo[] addedItems) {
        if (addedItems == null || addedItems.length <= 0) {
            return false;
        }

        for (ReadingItemInfo info : addedItems) {
            com.dailystudio.log.Logger.debug("info = [%s]", info);

            // A blank or whitespace-only title such as "   " trims to "", which becomes null, so
            // the store never receives an empty title.
            String title = info.title;
            if (title != null) {
                title = title.trim();
                if (title.length() <= 0) {
                    title = null;
                }
            }

            String url = BaseReadingDatabaseModal.normalizeUrl(info.url);
            if (!BaseReadingDatabaseModal.isHttpUrl(context, url)) {
                com.dailystudio.log.Logger.debug("INVALID URL: %s, skip", url);

                continue;
            }

            // Present URLs are never inserted twice. The title is rewritten only when
            // findItemByUrl also finds the item; otherwise the item is skipped.
            if (receiver.readingModal.isItemPresent(context, url)) {
                com.dailystudio.log.Logger.debug("EXISTED URL: %s, skip", url);

                /* an item that was deleted locally is added back */
                if (receiver.readingModal.findItemByUrl(context, url) != null) {
                    com.dailystudio.log.Logger.debug("LOCAL DELETE URL: %s, recovery add", url);

                    receiver.readingModal.modifyItem(context, url, title, null);
                }

                continue;
            }

            receiver.readingModal.addItem(context, url, title, null, System.currentTimeMillis());
        }

        return true;
    }
}
