/*
 * Base row type whose constructor puts an integer _id column into each object's template before
 * any subclass adds its own columns.
 */
package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.DatabaseObject;
import com.dailystudio.dataobject.IntegerColumn;

public class CygReadDatabaseObject extends DatabaseObject {

	public static final Column idField = new IntegerColumn("_id", false, true);

	private static Column[] fields = new Column[] { idField, };
	
	public CygReadDatabaseObject(Context context) {
		super(context);

		getTemplate().addColumns(fields);
	}

	public int getId() {
		return getIntValue(idField);
	}

	@Override
	public String toString() {
		// Prints the simple class name, the hash code as eight hex digits and the id, for example
		// ReadingItemObject(0x0000002a): _id(7).
		return String.format("%s(0x%08x): _id(%s)", getClass().getSimpleName(), hashCode(), getId());
	}

}
