package com.orange.browser;

/**
 * Receives the answer to a WorkerQueue request: its trimmed url and the result.
 */
interface RequestCallback {
    void onResult(String url, Boolean result);
}
