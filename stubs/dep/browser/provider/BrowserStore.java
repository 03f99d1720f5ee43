package dep.browser.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the browser's bookmarks and history store (outside code): the provider of
 * content://browser over one SQLite table, one row a url, in the columns of the history projection
 * (title at 5, favicon 6, thumbnail 7). A row is a bookmark while bookmark is 1 and in the history
 * while visits is above 0; a row that is neither is dropped. An insert of a stored url updates its
 * row, and an insert that carries a date counts a visit. A delete at HISTORY_URI takes rows out of
 * the history only. Every write notifies BOOKMARKS_URI, which the cursors watch.
 */
public class BrowserStore extends ContentProvider {
    public static final Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");
    public static final Uri HISTORY_URI = Uri.parse("content://browser/history");
    public static final String[] HISTORY_PROJECTION = {"_id", "url", "visits", "date", "bookmark", "title", "favicon", "thumbnail"};
    private static final String TABLE = "bookmarks";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "browser.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY, url TEXT UNIQUE, visits INTEGER DEFAULT 0, date INTEGER, bookmark INTEGER DEFAULT 0, title TEXT, favicon BLOB, thumbnail BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), BOOKMARKS_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] url = {values.getAsString("url")};
        if (db.update(TABLE, values, "url = ?", url) == 0) {
            db.insert(TABLE, null, values);
        }
        if (values.containsKey("date")) {
            db.execSQL("UPDATE bookmarks SET visits = visits + 1 WHERE url = ?", url);
        }
        getContext().getContentResolver().notifyChange(BOOKMARKS_URI, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (HISTORY_URI.equals(uri)) {
            ContentValues unvisited = new ContentValues();
            unvisited.put("visits", 0);
            unvisited.putNull("date");
            return update(uri, unvisited, selection, selectionArgs);
        }
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(BOOKMARKS_URI, null);
        return count;
    }

    /**
     * A uri ending in a row id updates that row.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uri.getPathSegments().size() > 1) {
            selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {uri.getLastPathSegment()});
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = db.update(TABLE, values, selection, selectionArgs);
        db.delete(TABLE, "bookmark = 0 AND visits = 0", null);
        getContext().getContentResolver().notifyChange(BOOKMARKS_URI, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public void shutdown() {
        helper.close();
    }

    /**
     * The urls in the history.
     */
    public static String[] getVisitedUrls(ContentResolver cr) {
        try (Cursor cursor = cr.query(BOOKMARKS_URI, new String[] {"url"}, "visits > 0", null, null)) {
            String[] urls = new String[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                urls[i] = cursor.getString(0);
            }
            return urls;
        }
    }

    public static void saveBookmark(Context context, String url, String title) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("title", title);
        values.put("bookmark", 1);
        context.getContentResolver().insert(BOOKMARKS_URI, values);
    }

    /**
     * Takes url out of the history; a bookmark keeps its row.
     */
    public static void deleteFromHistory(ContentResolver cr, String url) {
        cr.delete(HISTORY_URI, "url = ?", new String[] {url});
    }

    public static void shareText(Context context, String text, String chooserTitle) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, chooserTitle));
    }
}
