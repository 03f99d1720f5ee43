package com.orange.browser;

/**
 * Receives the answer to a WorkerQueue request: its trimmed string and the result.
 */
interface RequestCallback {
    void onResult(String str, Boolean result);
}
