package dep.com.android.providers.downloads;

import android.net.Uri;

/**
 * Stand-in for the downloads provider's contract (outside code): the content uri of its rows,
 * and what a row's status tells.
 */
public class Downloads {
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/download");

    /**
     * Whether status tells a success (2xx).
     */
    public static boolean isStatusSuccess(int status) {
        return status >= 200 && status < 300;
    }

    /**
     * Whether status tells an error (4xx, 5xx).
     */
    public static boolean isStatusError(int status) {
        return status >= 400 && status < 600;
    }

    /**
     * Whether status tells that the download completed, with a success or an error.
     */
    public static boolean isStatusCompleted(int status) {
        return isStatusSuccess(status) || isStatusError(status);
    }
}
