/*
 * Subclasses the library's DatabaseConnectivityProvider without adding or overriding any member.
 */
package com.orange.cygnus.reading.database;

import com.dailystudio.dataobject.database.DatabaseConnectivityProvider;

public class CygReadDatabaseConnectivityProvider extends DatabaseConnectivityProvider{
}
