/*
 * Stand-in for the outside object-registry library's registry (no registry serves it): keeps
 * keyed objects by their key. a(V) adds, b(V) removes, d(K) looks one up.
 */
package com.dailystudio.f;

import java.util.HashMap;
import java.util.Map;

public class e<K, V extends c> {

	private final Map<Object, V> objects = new HashMap<>();

	public synchronized void a(V object) {
		objects.put(object.c(), object);
	}

	public synchronized void b(V object) {
		objects.remove(object.c());
	}

	public synchronized V d(K key) {
		return objects.get(key);
	}
}
