/*
 * Holds one row of a grouped count: a reading-item state value used as the filter key, plus a
 * count(*) column. Both columns are added to the template when the object is built, and all reads
 * and writes go through the inherited value accessors.
 */
package com.orange.cygnus.reading.ui.object;

import android.content.Context;

import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.IntegerColumn;
import com.orange.cygnus.reading.database.CygReadDatabaseObject;
import com.orange.cygnus.reading.database.ReadingItemObject;

public class FilterObject extends CygReadDatabaseObject {

	/**
	 * The column is named by the aggregate expression itself rather than by a table field.
	 */
	private static final Column countColumn = 
			new IntegerColumn("count(*)");
	
	private static final Column columns[] = {
		ReadingItemObject.stateField, countColumn,
	};
	
	public FilterObject(Context context) {
		super(context);
		
		initColumns();
	}
	
	private void initColumns() {
		getTemplate().addColumns(columns);
	}

	public void setFilterKey(int key) {
		setValue(ReadingItemObject.stateField, key);
	}
	
	/**
	 * Reads the stored count and writes back the sum, so a count of 3 with a delta of -1 becomes
	 * 2.
	 */
	public void addToCount(int delta) {
		int value = getCount();
		
		setValue(countColumn, value + delta);
	}
	
	public void setCount(int count) {
		setValue(countColumn, count);
	}
	
	public int getFilterKey() {
		return getIntValue(ReadingItemObject.stateField);
	}
	
	public int getCount() {
		return getIntValue(countColumn);
	}
	
}
