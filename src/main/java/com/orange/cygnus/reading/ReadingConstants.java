/*
 * Declares an empty final class with no members, so nothing can be read from it.
 */
package com.orange.cygnus.reading;

public final class ReadingConstants {

}
