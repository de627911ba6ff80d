/*
 * InstrumentedMemoryCache implements it; get returns null on a miss, and both methods return
 * references the caller owns.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.common.references.CloseableReference;

import javax.annotation.Nullable;

/** A memory cache of shared values; each reference it returns must be closed by the caller. */
public interface MemoryCache<K, V> {
  @Nullable
  CloseableReference<V> get(K key);

  /** Caches the value; returns the caller's reference to the cached value. */
  CloseableReference<V> cache(K key, CloseableReference<V> value);
}
