/*
 * Chooses the engine for a URL: domains allowed by DomainWhitelist go to the simple crawler, and
 * all others, as well as a null context or URL, go to the read-it-later adapter. createEngine
 * turns that name into a new BaseSingleArticleSyncTask for the same URL.
 */
package com.orange.cygnus.reading.sync.tasks;

import android.content.Context;

import com.orange.cygnus.reading.readitlater.sync.ReaditLaterArticleSyncAdapter;
import com.orange.cygnus.reading.simplecrawler.ArticleCrawler;
import com.orange.cygnus.reading.simplecrawler.whitelist.DomainWhitelist;

public class SyncEngineFactory {

    private static final String ENGINE_SIMPLE_CRAWLER   = "engine-simplecrawler";
    private static final String ENGINE_READITLATER      = "engine-readitlater";

    public static String resolveEngineName(Context context, String url) {
        if (context == null
                || url == null) {
            return ENGINE_READITLATER;
        }

        boolean supported = DomainWhitelist.isAllowed(context, url);
        com.dailystudio.log.Logger.debug("url = %s, ret = %s", url, supported);

        return (supported) ? ENGINE_SIMPLE_CRAWLER : ENGINE_READITLATER;
    }

    public static BaseSingleArticleSyncTask createEngine(Context context, String url) {
        String engineName = resolveEngineName(context, url);

        // Any name other than the read-it-later one gets the crawler, so createEngine never
        // returns null.
        if (ENGINE_READITLATER.equals(engineName)) {
            return new ReaditLaterArticleSyncAdapter(url);
        }

        return new ArticleCrawler(url);
    }

}
