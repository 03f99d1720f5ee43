/*
 * Passes debug messages straight to android.util.Log.d under the given tag.
 */
package com.orange.browser;

import android.util.Log;

class LogUtil {
    static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
