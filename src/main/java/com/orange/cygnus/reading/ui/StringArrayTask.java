/*
 * ParamsTask for a String array that calls onStrings only for a non-null, non-empty array and
 * returns whether it did.
 */
package com.orange.cygnus.reading.ui;

public abstract class StringArrayTask extends ParamsTask<String[]> {
	
	protected abstract void onStrings(String[] strings);

	protected boolean processStrings(String[] strings) {
		if (strings == null || strings.length <= 0) {
			return false;
		}
		
		onStrings(strings);
		
		return true;
	}
	
	@Override
	protected boolean processParams(String[] params) {
		return processStrings(params);
	}

}
