/*
 * Stores values under keys in a HashMap, and every read and write is locked on the bag. A missing
 * key reads as null, the same as a stored null.
 */
package com.facebook.common.propertybag;

import java.util.HashMap;
import java.util.Map;

/** Values kept by key, e.g. a context's instances of its context-scoped classes. */
public class PropertyBag {
  private final Map<Object, Object> properties = new HashMap<>();

  public synchronized Object getProperty(Object key) {
    return properties.get(key);
  }

  public synchronized void setProperty(Object key, Object value) {
    properties.put(key, value);
  }
}
