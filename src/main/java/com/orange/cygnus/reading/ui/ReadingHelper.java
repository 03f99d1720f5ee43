/*
 * Declares a package-private class that has no fields or methods.
 */
package com.orange.cygnus.reading.ui;

class ReadingHelper {

}
