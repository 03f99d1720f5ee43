/*
 * Stand-in for the outside object-registry library's keyed object (no registry serves it): c()
 * is the key it is registered under.
 */
package com.dailystudio.f;

public interface c<K> {

	K c();
}
