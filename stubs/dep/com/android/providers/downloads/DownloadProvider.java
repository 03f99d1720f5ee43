package dep.com.android.providers.downloads;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the downloads provider (outside code): the provider of Downloads.CONTENT_URI over one
 * SQLite table, one row a download, Downloads.CONTENT_URI/<id> one row. A worker thread runs the
 * rows that are pending (status 190) or running (192) and not paused (control 0), one at a time: it
 * fetches the row's uri into the file named by its title in the download folder (name-1.ext,
 * name-2.ext, … when that file exists or another row's _data names it), keeping _data, total_bytes,
 * current_bytes and, for a row without one, the answer's type as mimetype, and ends the row with
 * 200, the server's 4xx/5xx status, 492 when the file can't be written or 495 when the fetch fails;
 * a row that ends is broadcast as DOWNLOAD_COMPLETED to its notification class, with
 * Downloads.CONTENT_URI/<id> as data. A row paused (control 1) or deleted while it runs stops and
 * loses its partial file; writing control 0 runs it again from the start, a failed row too.
 */
public class DownloadProvider extends ContentProvider {
    private static final String TABLE = "downloads";
    private SQLiteOpenHelper helper;
    /**
     * True while the worker thread runs.
     */
    private boolean working;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY, uri TEXT, useragent TEXT, title TEXT, description TEXT, mimetype TEXT, _data TEXT, status INTEGER DEFAULT 190, control INTEGER DEFAULT 0, total_bytes INTEGER DEFAULT -1, current_bytes INTEGER DEFAULT 0, visibility INTEGER, notificationpackage TEXT, notificationclass TEXT, lastmod INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * selection, narrowed to the row that uri names if it ends in an id.
     */
    private static String where(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        return uri.getPathSegments().size() > 1 ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {uri.getLastPathSegment()}) : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), Downloads.CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("lastmod", System.currentTimeMillis());
        Uri row = ContentUris.withAppendedId(Downloads.CONTENT_URI, helper.getWritableDatabase().insert(TABLE, null, values));
        getContext().getContentResolver().notifyChange(row, null);
        work();
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = db.update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
        if (Integer.valueOf(0).equals(values.getAsInteger("control"))) {
            ContentValues pending = new ContentValues();
            pending.put("status", 190);
            db.update(TABLE, pending, where(uri, DatabaseUtils.concatenateWhere(selection, "status >= 400")), args(uri, selectionArgs));
        }
        getContext().getContentResolver().notifyChange(uri, null);
        work();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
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
     * Starts the worker unless it runs.
     */
    private synchronized void work() {
        if (!working) {
            working = true;
            new Thread(this::runRows, "downloads").start();
        }
    }

    /**
     * The next row to run, or -1 when there is none and the worker stops.
     */
    private synchronized long next() {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] {"_id"}, "status < 200 AND control = 0", null, null, null, "_id", "1")) {
            working = cursor.moveToFirst();
            return working ? cursor.getLong(0) : -1;
        }
    }

    private void runRows() {
        for (long id = next(); id != -1; id = next()) {
            run(id);
        }
    }

    private void run(long id) {
        String uri;
        String title;
        String userAgent;
        String notificationPackage;
        String notificationClass;
        String mimeType;
        try (Cursor row = helper.getReadableDatabase().query(TABLE, new String[] {"uri", "title", "useragent", "notificationpackage", "notificationclass", "mimetype"}, "_id = ?", new String[] {String.valueOf(id)}, null, null, null)) {
            if (!row.moveToFirst()) {
                return;
            }
            uri = row.getString(0);
            title = row.getString(1);
            userAgent = row.getString(2);
            notificationPackage = row.getString(3);
            notificationClass = row.getString(4);
            mimeType = row.getString(5);
        }
        File file = freeFile(id, title);
        ContentValues values = new ContentValues();
        int status;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            status = connection.getResponseCode();
            if (mimeType == null && connection.getContentType() != null) {
                values.put("mimetype", connection.getContentType().split(";")[0].trim());
            }
            if (status < 400) {
                file.getParentFile().mkdirs();
                if (!copy(id, connection, file, values)) {
                    file.delete();
                    return;
                }
                status = 200;
            }
        } catch (FileNotFoundException e) {
            // The answer was there (a missing page is a status), so it is the file that can't be made.
            status = 492;
        } catch (IOException e) {
            status = 495;
        }
        values.put("status", status);
        values.put("lastmod", System.currentTimeMillis());
        if (report(id, values) && notificationPackage != null && notificationClass != null) {
            getContext().sendBroadcast(new Intent("android.intent.action.DOWNLOAD_COMPLETED", ContentUris.withAppendedId(Downloads.CONTENT_URI, id)).setClassName(notificationPackage, notificationClass));
        }
    }

    /**
     * The file named title in the download folder, or the first free name-n.ext after it.
     */
    private File freeFile(long id, String title) {
        File folder = new File(Environment.getExternalStorageDirectory(), "Cygnus_Browser/Download");
        int dot = title.lastIndexOf('.');
        String name = dot > 0 ? title.substring(0, dot) : title;
        String extension = dot > 0 ? title.substring(dot) : "";
        File file = new File(folder, title);
        for (int n = 1; file.exists() || DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE, "_data = ? AND _id != ?", new String[] {file.getPath(), String.valueOf(id)}) > 0; n++) {
            file = new File(folder, name + "-" + n + extension);
        }
        return file;
    }

    /**
     * Copies the answer into file, reporting the bytes as they come; false when the row was paused
     * or deleted meanwhile.
     */
    private boolean copy(long id, HttpURLConnection connection, File file, ContentValues values) throws IOException {
        try (OutputStream out = new FileOutputStream(file); InputStream in = connection.getInputStream()) {
            values.put("_data", file.getPath());
            values.put("total_bytes", connection.getContentLengthLong());
            values.put("status", 192);
            byte[] buffer = new byte[8192];
            long bytes = 0;
            for (int n = 0; n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
                values.put("current_bytes", bytes += n);
                if (!report(id, values)) {
                    return false;
                }
            }
            values.put("total_bytes", bytes);
            return true;
        }
    }

    /**
     * Writes the worker's news of a row that still runs; false when it is paused or deleted.
     */
    private boolean report(long id, ContentValues values) {
        if (helper.getWritableDatabase().update(TABLE, values, "_id = ? AND control = 0", new String[] {String.valueOf(id)}) == 0) {
            return false;
        }
        getContext().getContentResolver().notifyChange(ContentUris.withAppendedId(Downloads.CONTENT_URI, id), null);
        return true;
    }
}
