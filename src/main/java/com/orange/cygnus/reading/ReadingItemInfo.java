package com.orange.cygnus.reading;

/**
 * A page to add to the reading list: its url and, when known, its title.
 */
class ReadingItemInfo {

    String title;
    String url;

}
