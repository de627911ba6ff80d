/*
 * The index is not synchronized; the counting cache calls it only under its own lock.
 */
package com.facebook.imagepipeline.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** The entries of a memory cache by key, in order of use: least recently used first. */
public class SimpleMemoryCacheIndex<K, V> {
  /**
   * The true flag sets access order: get and put of an existing key both move it to the end, so
   * the iterator starts at the entry unused the longest.
   */
  private final LinkedHashMap<K, V> entries = new LinkedHashMap<>(16, 0.75f, true);

  /** The entry of the key, which becomes the most recently used. */
  @Nullable
  public V get(K key) {
    return entries.get(key);
  }

  public void put(K key, V value) {
    entries.put(key, value);
  }

  @Nullable
  public V remove(K key) {
    return entries.remove(key);
  }

  public int size() {
    return entries.size();
  }

  /** The entries from the least recently used to the most; the iterator can remove them. */
  public Iterator<Map.Entry<K, V>> leastRecentlyUsedFirst() {
    return entries.entrySet().iterator();
  }
}
