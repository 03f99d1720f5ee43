package com.orange.cygnus.reading.ui.object;

import android.content.Context;

import com.dailystudio.dataobject.a_2;
import com.dailystudio.dataobject.e;
import com.orange.cygnus.reading.database.CygReadDatabaseObject;
import com.orange.cygnus.reading.database.ReadingItemObject;

/**
 * Pairs the ReadingItemObject state field with a count(*) column, so one object carries a state
 * key and a row count.
 */
public class FilterObject extends CygReadDatabaseObject {

	private static final a_2 countColumn = 
			new e("count(*)");
	
	private static final a_2 columns[] = {
		ReadingItemObject.stateField, countColumn,
	};
	
	public FilterObject(Context context) {
		super(context);
		
		initColumns();
	}
	
	private void initColumns() {
		a().a(columns);
	}

	public void setFilterKey(int key) {
		a(ReadingItemObject.stateField, key);
	}
	
	/**
	 * Read-modify-write on the current count. For example, a count of 3 with delta -1 stores 2.
	 */
	public void addToCount(int delta) {
		int value = getCount();
		
		a(countColumn, value + delta);
	}
	
	public void setCount(int count) {
		a(countColumn, count);
	}
	
	public int getFilterKey() {
		return b(ReadingItemObject.stateField);
	}
	
	public int getCount() {
		return b(countColumn);
	}
	
}
