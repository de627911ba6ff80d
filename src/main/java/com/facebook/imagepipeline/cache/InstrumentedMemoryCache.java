/*
 * Wraps a counting memory cache: get forwards and then reports under cacheName, while cache only
 * forwards, so storing a value counts as neither a hit nor a miss.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.common.references.CloseableReference;

import javax.annotation.Nullable;

/** A memory cache that reports each look-up's hit or miss under the cache's name. */
public class InstrumentedMemoryCache<K, V> implements MemoryCache<K, V> {
  private final String cacheName;
  private final CountingMemoryCache<K, V> delegate;
  private final ImageCacheStatsTracker tracker;

  public InstrumentedMemoryCache(
      String cacheName, CountingMemoryCache<K, V> delegate, ImageCacheStatsTracker tracker) {
    this.cacheName = cacheName;
    this.delegate = delegate;
    this.tracker = tracker;
  }

  @Override
  @Nullable
  public CloseableReference<V> get(K key) {
    CloseableReference<V> result = delegate.get(key);
    // A null from the delegate counts as a miss and any reference as a hit.
    if (result == null) {
      tracker.onMemoryCacheMiss(cacheName);
    } else {
      tracker.onMemoryCacheHit(cacheName);
    }
    return result;
  }

  @Override
  public CloseableReference<V> cache(K key, CloseableReference<V> value) {
    return delegate.cache(key, value);
  }
}
