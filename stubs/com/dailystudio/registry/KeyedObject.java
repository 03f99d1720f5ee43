/*
 * Stand-in for the outside object-registry library's keyed object (no registry serves it):
 * getObjectKey() is the key it is registered under.
 */
package com.dailystudio.registry;

public interface KeyedObject<K> {

	K getObjectKey();
}
