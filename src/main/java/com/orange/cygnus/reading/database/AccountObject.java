/*
 * Database row for an account that adds username, password and email text columns after the _id
 * column from CygReadDatabaseObject. The getters read these columns back through getTextValue, and
 * toString appends all three to the base description.
 */
package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.Column;
import com.dailystudio.dataobject.TextColumn;

public class AccountObject extends CygReadDatabaseObject {

public static final Column usernameField = new TextColumn("username", false);
public static final Column passwordField = new TextColumn("password", false);
public static final Column emailField = new TextColumn("email");

/**
 * One static array is shared by every instance, and each constructor call registers its columns on
 * that object's own template.
 */
private static Column[] accountFields = new Column[] {
	usernameField,
	passwordField,
	emailField,
};

public AccountObject(Context context) {
	super(context);
	
	// The superclass constructor has already passed its _id field array, so accountFields comes
	// after it.
	getTemplate().addColumns(accountFields);
}

public String getUsername() {
	return getTextValue(usernameField);
}

public String getPassword() {
	return getTextValue(passwordField);
}

public String getEmail() {
	return getTextValue(emailField);
}

@Override
public String toString() {
	return String.format("%s, user(%s), pass(%s), email(%s)", 
			super.toString(), 
			getUsername(), 
			getPassword(), 
			getEmail());
}

}
