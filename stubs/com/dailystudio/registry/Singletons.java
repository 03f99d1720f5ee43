/*
 * Stand-in for the outside object-registry library's instance holder (no registry serves it): one
 * instance per class, made by its no-argument constructor on first use.
 */
package com.dailystudio.registry;

import java.util.HashMap;
import java.util.Map;

public class Singletons {

	private static final Map<Class<?>, Object> instances = new HashMap<>();

	public static synchronized <T> T getInstance(Class<T> klass) {
		Object instance = instances.get(klass);
		if (instance == null) {
			try {
				instance = klass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			instances.put(klass, instance);
		}
		return klass.cast(instance);
	}
}
