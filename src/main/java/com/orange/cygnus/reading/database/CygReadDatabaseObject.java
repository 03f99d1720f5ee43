package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.a_2;
import com.dailystudio.dataobject.b_2;
import com.dailystudio.dataobject.e;

/**
 * Base row type. Every subclass constructor calls this first, so the _id field array is passed
 * before its own fields.
 */
public class CygReadDatabaseObject extends b_2 {

	public static final a_2 idField = new e("_id", false, true);

	private static a_2[] fields = new a_2[] { idField, };
	
	public CygReadDatabaseObject(Context context) {
		super(context);

		a().a(fields);
	}

	public int getId() {
		return b(idField);
	}

	@Override
	public String toString() {
		return String.format("%s(0x%08x): _id(%s)", getClass().getSimpleName(), hashCode(), getId());
	}

}
