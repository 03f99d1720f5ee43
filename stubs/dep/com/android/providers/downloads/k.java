package dep.com.android.providers.downloads;

import android.net.Uri;

/**
 * Stand-in for the downloads provider's contract (outside code): a, the content uri of its rows.
 */
public class k {
    public static final Uri a = Uri.parse("content://downloads/download");
}
