/*
 * Equality and hash follow the wrapped string alone, so two keys built from equal strings find the
 * same map entry.
 */
package com.facebook.cache;

/** The key of a cached resource: a string, compared by value. */
public class CacheKey {
  private final String key;

  public CacheKey(String key) {
    this.key = key;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CacheKey && key.equals(((CacheKey) o).key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return key;
  }
}
