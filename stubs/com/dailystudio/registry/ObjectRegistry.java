/*
 * Stand-in for the outside object-registry library's registry (no registry serves it): keeps
 * keyed objects by their key, to add, remove and get.
 */
package com.dailystudio.registry;

import java.util.HashMap;
import java.util.Map;

public class ObjectRegistry<K, V extends KeyedObject> {

	private final Map<Object, V> objects = new HashMap<>();

	public synchronized void add(V object) {
		objects.put(object.getObjectKey(), object);
	}

	public synchronized void remove(V object) {
		objects.remove(object.getObjectKey());
	}

	public synchronized V get(K key) {
		return objects.get(key);
	}
}
