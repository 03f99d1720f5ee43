/*
 * Decides whether a URL may be crawled by checking it against URL prefixes kept per host.
 * isAllowed looks for the host's prefixes first in a shared LRU cache, then in the WhiteListObject
 * table, and last in the engine_readit_later_blacklist string array resource. Prefixes found in
 * the resource are cached and also written to the table, so later lookups stop before reaching the
 * resource. Every read and write of the cache is synchronized on the cache object.
 */
package com.orange.cygnus.reading.simplecrawler.whitelist;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.util.LruCache;

import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.DatabaseObject;
import com.orange.cygnus.reading.ArrayRes;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DomainWhitelist {

    /**
     * Uses LruCache's default size of one per entry, so it holds up to 50 hosts and drops the
     * least recently used one beyond that.
     */
    private static LruCache<String, String[]> cache
            = new LruCache<>(50);

    /**
     * The hit ratio is hits divided by hits plus misses: 3 hits and 1 miss log 0.75. Before any
     * lookup the sum is 0, and the float division gives NaN instead of throwing.
     */
    public static void logCacheStats() {
        int hitCount = cache.hitCount();
        int missCount = cache.missCount();
        int sum = hitCount + missCount;
        int evictionCount = cache.evictionCount();
        int createCount = cache.createCount();
        int putCount = cache.putCount();

        com.dailystudio.log.Logger.debug("hit(%.2f, %d / %d): m(%d), e(%d), c(%d), p(%d)",
                (float)hitCount / sum,
                hitCount, sum,
                missCount,
                evictionCount,
                createCount,
                putCount);
    }

    /**
     * Writes one row per prefix, all with the same host, in a single insert call.
     */
    private static void saveToDatabase(Context context, String host, String[] prefixes) {
        if (context == null
                || host == null
                || prefixes == null) {
            return;
        }

        final int len = prefixes.length;
        DatabaseObject[] records =
                new DatabaseObject[len];
        for (int i = 0; i < len; i++) {
            WhiteListObject whiteListObj = new WhiteListObject(context);
            whiteListObj.setHost(host);
            whiteListObj.setUrlPrefix(prefixes[i]);

            records[i] = whiteListObj;
        }

        com.dailystudio.dataobject.database.DatabaseConnectivity dbHelper = new com.dailystudio.dataobject.database.DatabaseConnectivity(
                context,
                "com.orange.cygnus.reading.database",
                WhiteListObject.class);

        dbHelper.insert(records);
    }

    /**
     * A put replaces any prefixes already cached for the host.
     */
    public static void cachePrefixes(String host, String[] prefixes) {
        if (host == null
                || prefixes == null) {
            return;
        }

        synchronized (cache) {
            cache.put(host, prefixes);
        }
    }

    /**
     * A string that can't be parsed as a URL is logged and counts as not allowed.
     */
    public static boolean isAllowed(Context context, String url) {
        URL theURL = null;
        try {
            theURL = new URL(url);
        }  catch (MalformedURLException e) {
            com.dailystudio.log.Logger.warn("string to URL failure: %s",
                    e.toString());
        }

        if (theURL == null) {
            return false;
        }

        return isAllowed(context, theURL);
    }

    public static boolean isAllowed(Context context, URL url) {
        if (context == null
                || url == null) {
            return false;
        }

        String host = url.getHost();
        String[] whitePrefixes = getCached(host);
        if (whitePrefixes == null) {
            whitePrefixes = queryPrefixes(context, host);
            if (whitePrefixes != null) {
                cachePrefixes(host, whitePrefixes);
            }
        }

        // The resource is read only when both the cache and the database miss.
        if (whitePrefixes == null) {
            whitePrefixes = queryBlacklist(context, host);
            // Past its guards, queryBlacklist returns an empty array rather than null when nothing
            // matches. The host is then cached with no prefixes, and later calls for it return
            // false straight from the cache without querying again.
            if (whitePrefixes != null) {
                cachePrefixes(host, whitePrefixes);
                saveToDatabase(context, host, whitePrefixes);
            }
        }

        if (whitePrefixes == null) {
            return false;
        }

        String urlString = url.toString();
        if (urlString == null) {
            return false;
        }

        for (String prefix : whitePrefixes) {
            if (urlString.startsWith(prefix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null on a miss and logs cache statistics on every lookup.
     */
    public static String[] getCached(String host) {
        if (host == null) {
            return null;
        }

        String[] prefixes;

        synchronized (cache) {
            prefixes = cache.get(host);
        }

        logCacheStats();

        return prefixes;
    }

    public static String[] queryPrefixes(Context context, String host) {
        if (context == null
                || host == null) {
            return null;
        }

        return queryDatabase(context, host);
    }

    private static String[] queryDatabase(Context context, String host) {
        if (context == null || host == null) {
            return null;
        }

        com.dailystudio.dataobject.database.DatabaseConnectivity dbHelper = new com.dailystudio.dataobject.database.DatabaseConnectivity(
                context,
                "com.orange.cygnus.reading.database",
                WhiteListObject.class);

        Query query = new Query(
                WhiteListObject.class);

        com.dailystudio.dataobject.query.Expression contentValue = WhiteListObject.hostColumn.equalTo(host);
        if (contentValue == null) {
            return null;
        }

        query.setSelection(contentValue);

        List<DatabaseObject> records =
                dbHelper.query(query);

        // No rows gives null, not an empty array, so isAllowed goes on to the resource.
        if (records == null
                || records.size() <= 0) {
            return null;
        }

        List<String> whiteList = new ArrayList<>();
        for (DatabaseObject record: records) {
            // Records that are not WhiteListObject instances are skipped.
            if (record instanceof WhiteListObject) {
                String prefix = ((WhiteListObject)record).getUrlPrefix();

                whiteList.add(prefix);
            }
        }

        return whiteList.toArray(new String[0]);
    }

    /**
     * Keeps each resource entry whose parsed host equals host exactly. Entries that can't be
     * parsed are logged and skipped.
     */
    private static String[] queryBlacklist(Context context, String host) {
        if (context == null
                || host == null) {
            return null;
        }

        Resources res = context.getResources();
        if (res == null) {
            return null;
        }

        String[] blackPrefixes = res.getStringArray(ArrayRes.engine_readit_later_blacklist);
        if (blackPrefixes == null) {
            return null;
        }

        List<String> whiteList = new ArrayList<>();
        for (String blackPrefix: blackPrefixes) {
            URL theURL = null;
            try {
                theURL = new URL(blackPrefix);
            }  catch (MalformedURLException e) {
                com.dailystudio.log.Logger.warn("string to URL failure: %s",
                        e.toString());
            }

            if (theURL == null) {
                continue;
            }

            if (host.equals(theURL.getHost())) {
                whiteList.add(blackPrefix);
            }
        }

        return whiteList.toArray(new String[0]);
    }

}
