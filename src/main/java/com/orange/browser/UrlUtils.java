package com.orange.browser;

import android.webkit.URLUtil;

/**
 * Checks on urls that the page's actions are given.
 */
class UrlUtils {
    /**
     * True unless url is an http or https address, the only kind a download can fetch.
     */
    static boolean isInvalidUrl(String url) {
        return !URLUtil.isNetworkUrl(url);
    }
}
