/*
 * Stand-in for the outside data-object library's database connection
 * (com.dailystudio.dataobject.database.c), which no registry serves. It reaches the table of one
 * object class through the ContentProvider of the given authority: a(object) insert, a(objects)
 * insert many, a(query) delete, a(query, object) update, c(query) the objects, b(query, projection)
 * the rows read as projection objects, b(query) a Cursor that follows the table's changes.
 */
package com.dailystudio.dataobject.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.dailystudio.dataobject.a.d;
import com.dailystudio.dataobject.a_2;
import com.dailystudio.dataobject.b_2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class c {

	private final Context context;
	private final Class<? extends b_2> objectClass;
	private final Uri uri;

	public c(Context context, String authority, Class<? extends b_2> objectClass) {
		this.context = context;
		this.objectClass = objectClass;
		uri = new Uri.Builder().scheme("content").authority(authority)
				.appendPath(objectClass.getName()).build();
	}

	public void a(b_2 object) {
		resolver().insert(uri, object.toContentValues());
	}

	public void a(b_2[] objects) {
		ContentValues[] values = new ContentValues[objects.length];
		for (int i = 0; i < objects.length; i++) {
			values[i] = objects[i].toContentValues();
		}
		resolver().bulkInsert(uri, values);
	}

	public int a(d query) {
		return resolver().delete(uri, query.selection(), query.selectionArgs());
	}

	public int a(d query, b_2 object) {
		return resolver().update(uri, object.toContentValues(), query.selection(), query.selectionArgs());
	}

	public List<b_2> c(d query) {
		return b(query, objectClass);
	}

	public List<b_2> b(d query, Class<? extends b_2> projection) {
		Cursor cursor = query(query, projection);
		if (cursor == null) {
			return null;
		}

		List<b_2> objects = new ArrayList<>();
		try {
			while (cursor.moveToNext()) {
				b_2 object = newObject(context, projection);
				object.fromCursor(cursor);
				objects.add(object);
			}
		} finally {
			cursor.close();
		}
		return objects;
	}

	public Cursor b(d query) {
		return query(query, objectClass);
	}

	private Cursor query(d query, Class<? extends b_2> projection) {
		List<a_2> columns = newObject(context, projection).columns();
		String[] names = new String[columns.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = columns.get(i).a();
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
	static b_2 newObject(Context context, Class<? extends b_2> objectClass) {
		try {
			Constructor<? extends b_2> constructor = objectClass.getDeclaredConstructor(Context.class);
			constructor.setAccessible(true);
			return constructor.newInstance(context);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no (Context) constructor: " + objectClass, e);
		}
	}
}
