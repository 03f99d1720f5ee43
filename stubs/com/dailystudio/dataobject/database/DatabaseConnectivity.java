/*
 * Stand-in for the outside data-object library's database connection, which no registry serves. It
 * reaches the table of one object class through the ContentProvider of the given authority: insert
 * one or many, delete and update by query, query the objects or the rows read as projection objects,
 * and queryCursor, a Cursor that follows the table's changes.
 */
package com.dailystudio.dataobject.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.dailystudio.dataobject.query.Query;
import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.DatabaseObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class DatabaseConnectivity {

	private final Context context;
	private final Class<? extends DatabaseObject> objectClass;
	private final Uri uri;

	public DatabaseConnectivity(Context context, String authority, Class<? extends DatabaseObject> objectClass) {
		this.context = context;
		this.objectClass = objectClass;
		uri = new Uri.Builder().scheme("content").authority(authority)
				.appendPath(objectClass.getName()).build();
	}

	public void insert(DatabaseObject object) {
		resolver().insert(uri, object.toContentValues());
	}

	public void insert(DatabaseObject[] objects) {
		ContentValues[] values = new ContentValues[objects.length];
		for (int i = 0; i < objects.length; i++) {
			values[i] = objects[i].toContentValues();
		}
		resolver().bulkInsert(uri, values);
	}

	public int delete(Query query) {
		return resolver().delete(uri, query.selection(), query.selectionArgs());
	}

	public int update(Query query, DatabaseObject object) {
		return resolver().update(uri, object.toContentValues(), query.selection(), query.selectionArgs());
	}

	public List<DatabaseObject> query(Query query) {
		return query(query, objectClass);
	}

	public List<DatabaseObject> query(Query query, Class<? extends DatabaseObject> projection) {
		Cursor cursor = openCursor(query, projection);
		if (cursor == null) {
			return null;
		}

		List<DatabaseObject> objects = new ArrayList<>();
		try {
			while (cursor.moveToNext()) {
				DatabaseObject object = newObject(context, projection);
				object.fromCursor(cursor);
				objects.add(object);
			}
		} finally {
			cursor.close();
		}
		return objects;
	}

	public Cursor queryCursor(Query query) {
		return openCursor(query, objectClass);
	}

	private Cursor openCursor(Query query, Class<? extends DatabaseObject> projection) {
		List<Column> columns = newObject(context, projection).columns();
		String[] names = new String[columns.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = columns.get(i).getName();
		}

		Uri.Builder queryUri = uri.buildUpon();
		if (query.groupBy() != null) {
			queryUri.appendQueryParameter(DatabaseConnectivityProvider.GROUP_BY, query.groupBy());
		}
		if (query.limit() != null) {
			queryUri.appendQueryParameter(DatabaseConnectivityProvider.LIMIT, query.limit());
		}
		return resolver().query(queryUri.build(), names, query.selection(), query.selectionArgs(),
				query.orderBy());
	}

	private ContentResolver resolver() {
		return context.getContentResolver();
	}

	/** Makes an object of the class through its (Context) constructor, nested ones too. */
	static DatabaseObject newObject(Context context, Class<? extends DatabaseObject> objectClass) {
		try {
			Constructor<? extends DatabaseObject> constructor = objectClass.getDeclaredConstructor(Context.class);
			constructor.setAccessible(true);
			return constructor.newInstance(context);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no (Context) constructor: " + objectClass, e);
		}
	}
}
