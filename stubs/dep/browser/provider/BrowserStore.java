package dep.browser.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the browser's bookmarks and history store (outside code): its content uri, the
 * history projection (title at 5, favicon 6, thumbnail 7) and sharing a text.
 */
public class BrowserStore {
    public static final Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");
    public static final String[] HISTORY_PROJECTION = {"_id", "url", "visits", "date", "bookmark", "title", "favicon", "thumbnail"};

    public static void shareText(Context context, String text, String chooserTitle) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, chooserTitle));
    }
}
