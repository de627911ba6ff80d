package com.facebook.common.propertybag;

import java.util.HashMap;
import java.util.Map;

/** Values kept with an object (a context) by key. */
public class PropertyBag {
  private final Map<Object, Object> properties = new HashMap<>();

  public synchronized Object get(Object key) {
    return properties.get(key);
  }

  public synchronized void put(Object key, Object value) {
    properties.put(key, value);
  }
}
