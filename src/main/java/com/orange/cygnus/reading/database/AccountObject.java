package com.orange.cygnus.reading.database;

import android.content.Context;

import com.dailystudio.dataobject.a_2;
import com.dailystudio.dataobject.h;

/**
 * Account row with username, password and email columns on top of the inherited _id column.
 */
public class AccountObject extends CygReadDatabaseObject {

public static final a_2 usernameField = new h("username", false);
public static final a_2 passwordField = new h("password", false);
public static final a_2 emailField = new h("email");

private static a_2[] accountFields = new a_2[] {
	usernameField,
	passwordField,
	emailField,
};

public AccountObject(Context context) {
	super(context);
	
	// The superclass constructor has already passed its _id field array, so accountFields comes
	// after it.
	a().a(accountFields);
}

public String getUsername() {
	return d(usernameField);
}

public String getPassword() {
	return d(passwordField);
}

public String getEmail() {
	return d(emailField);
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
