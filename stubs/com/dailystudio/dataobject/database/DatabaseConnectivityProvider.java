/*
 * Stand-in for the outside data-object library's ContentProvider
 * (com.dailystudio.dataobject.database.DatabaseConnectivityProvider), which no registry serves. It
 * owns one SQLite file; the path of a uri names an object class, whose table is created from the
 * class's columns on first use. Queries take group by and limit as uri parameters; cursors watch the
 * table's uri and every write that changes rows notifies it.
 */
package com.dailystudio.dataobject.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.dailystudio.dataobject.DatabaseObject;

import java.util.HashSet;
import java.util.Set;

public class DatabaseConnectivityProvider extends ContentProvider {

	static final String GROUP_BY = "groupBy";
	static final String LIMIT = "limit";

	private SQLiteOpenHelper helper;
	private final Set<String> tables = new HashSet<>();

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), getClass().getSimpleName() + ".db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	private synchronized String table(SQLiteDatabase db, Uri uri) {
		Class<? extends DatabaseObject> objectClass;
		try {
			objectClass = Class.forName(uri.getPathSegments().get(0), true,
					getContext().getClassLoader()).asSubclass(DatabaseObject.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("unknown uri: " + uri, e);
		}

		String table = objectClass.getSimpleName();
		if (!tables.contains(table)) {
			db.execSQL(DatabaseConnectivity.newObject(getContext(), objectClass).createTableSql(table));
			tables.add(table);
		}
		return table;
	}

	private Uri tableUri(Uri uri) {
		return uri.buildUpon().clearQuery().build();
	}

	private void notifyChange(Uri uri) {
		getContext().getContentResolver().notifyChange(tableUri(uri), null);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = db.query(table(db, uri), projection, selection, selectionArgs,
				uri.getQueryParameter(GROUP_BY), null, sortOrder, uri.getQueryParameter(LIMIT));
		cursor.setNotificationUri(getContext().getContentResolver(), tableUri(uri));
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		long id = db.insert(table(db, uri), null, values);
		if (id < 0) {
			return null;
		}
		notifyChange(uri);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getWritableDatabase();
		int count = db.delete(table(db, uri), selection, selectionArgs);
		if (count > 0) {
			notifyChange(uri);
		}
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getWritableDatabase();
		int count = db.update(table(db, uri), values, selection, selectionArgs);
		if (count > 0) {
			notifyChange(uri);
		}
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
}
