/*
 * Callback that receives a BrowserTab once an operation has produced it.
 */
package com.orange.browser;

interface ResultCallback {
    void onResult(BrowserTab browserTab);
}
