package com.orange.cygnus.reading.simplecrawler;

import android.content.Context;
import android.content.SharedPreferences;

public class CrawlerIdGenerator {

    /**
     * Returns -1 when the context or preferences are missing, or the stored seed is -1. Otherwise
     * it bumps the persisted seed and returns a tagged id.
     */
    public static final long generateId(Context context) {
        if (context == null) {
            return -1;
        }

        SharedPreferences sp = context.getSharedPreferences(
                "crawler-id-generator",
                Context.MODE_PRIVATE);
        if (sp == null) {
            return -1;
        }

        long newId = 0;
        if (sp.contains("idSeed")) {
            newId = sp.getLong(
                    "idSeed", -1);
        }

        // A missing key starts from 0, so the first id uses seed 1. A stored -1 is treated as
        // failure.
        if (newId == -1) {
            return -1;
        }

        newId++;

        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putLong("idSeed",
                    newId);
            // If the editor is null the seed is not saved, and the next call repeats the same
            // seed.
            editor.commit();
        }

        // puts the seed where the crawler marker bits are clear, its low 9 bits below the marker
        // and the next 13 above it, and tags it with the marker bits
        return (newId & 0x1ffL) | ((newId >> 9 & 0x1fffL) << 50) | 0x2013141592600L;
    }

    /**
     * True for any id that has every marker bit set, whatever produced it.
     */
    public static final boolean isGeneratedId(long id) {
        return (id & 0x2013141592600L) == 0x2013141592600L;
    }

}
