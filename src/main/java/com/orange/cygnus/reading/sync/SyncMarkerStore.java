/*
 * Stores one long, the last sync marker, under "last_marker" in the app's private preferences
 * file.
 */
package com.orange.cygnus.reading.sync;

import android.content.Context;
import android.content.SharedPreferences;

public class SyncMarkerStore {

    public static long getLastMarker(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.orange.cygnus.reading",
                Context.MODE_PRIVATE);
        if (sp == null) {
            return -1;
        }

        // Returns 0 when nothing has been stored, apart from the -1 returned when no preferences
        // are available.
        return sp.getLong("last_marker", 0);
    }

    public static void setLastMarker(Context context, long marker) {
        SharedPreferences sp = context.getSharedPreferences(
                "com.orange.cygnus.reading",
                Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }

        SharedPreferences.Editor editor = sp.edit();
        if (editor == null) {
            return;
        }

        editor.putLong("last_marker",
                marker);

        // commit writes synchronously, so a getLastMarker call right after it sees the new value.
        editor.commit();
    }

}
