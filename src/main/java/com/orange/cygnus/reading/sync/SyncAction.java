/*
 * Declares six sync action constants in two groups.
 */
package com.orange.cygnus.reading.sync;

public enum SyncAction {

    SYNC_ADD,
    SYNC_ADD_AND_UPDATE,
    SYNC_DELETE,
    SYNC_UPDATE,

    SYNC_DONE,
    SYNC_SKIP,

}
