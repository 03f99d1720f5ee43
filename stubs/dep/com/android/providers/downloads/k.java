package dep.com.android.providers.downloads;

import android.net.Uri;

/**
 * Stand-in for the downloads provider's contract (outside code): a, the content uri of its rows,
 * and what a row's status tells.
 */
public class k {
    public static final Uri a = Uri.parse("content://downloads/download");

    /**
     * Whether status tells a success (2xx).
     */
    public static boolean a(int status) {
        return status >= 200 && status < 300;
    }

    /**
     * Whether status tells an error (4xx, 5xx).
     */
    public static boolean b(int status) {
        return status >= 400 && status < 600;
    }

    /**
     * Whether status tells that the download completed, with a success or an error.
     */
    public static boolean c(int status) {
        return a(status) || b(status);
    }
}
