/*
 * Runnable that deletes rows from StoredEntries, keeping only the rows whose ids are listed; a
 * null or empty list deletes every row.
 */
package com.orange.browser;

import android.content.ContentResolver;
import android.content.Context;

import com.orange.browser.provider.StoredEntries;

import java.util.List;

class DeleteRowsRunnable implements Runnable {
    private Context context;
    private List<Long> ids;

    DeleteRowsRunnable(Context context, List<Long> ids) {
        // The application context is kept instead of the given one, so queued work holds no
        // reference to an Activity.
        this.context = context.getApplicationContext();
        this.ids = ids;
    }

    @Override
    public void run() {
        ContentResolver contentResolver = this.context.getContentResolver();
        if (this.ids == null || this.ids.size() == 0) {
            contentResolver.delete(StoredEntries.CONTENT_URI, null, null);
            return;
        }
        int size = this.ids.size();
        // Builds a keep-list selection; for example, ids 3 and 7 give _id not in (3,7), and one id
        // gives _id not in (5).
        StringBuilder selection = new StringBuilder();
        selection.append("_id");
        selection.append(" not in (");
        for (int i = 0; i < size; i++) {
            selection.append(this.ids.get(i));
            if (i < size - 1) {
                selection.append(",");
            }
        }
        selection.append(")");
        contentResolver.delete(StoredEntries.CONTENT_URI, selection.toString(), null);
    }
}
