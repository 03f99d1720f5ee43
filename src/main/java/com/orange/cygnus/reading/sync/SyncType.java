package com.orange.cygnus.reading.sync;

/**
 * Names travel as strings in broadcasts, so renaming a constant makes receivers decode it as
 * INVALID.
 */
public enum SyncType {

    SYNC_TYPE_INVALID,

    SYNC_TYPE_LOCAL_ITEMS,
    SYNC_TYPE_REMOTE_ITEMS,
    SYNC_TYPE_CLEAR_ITEMS,

    SYNC_TYPE_ICONS,

    SYNC_TYPE_ARTICLES,
    SYNC_TYPE_SINGLE_ARTICLE,
    SYNC_TYPE_SINGLE_IMAGE,

}
