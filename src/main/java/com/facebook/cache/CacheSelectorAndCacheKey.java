/*
 * An immutable pair of public final fields: useSmallCache true picks the small cache, and false
 * picks the main one.
 */
package com.facebook.cache;

/** Which disk cache a resource is kept in (the small one or the main one), and its key there. */
public class CacheSelectorAndCacheKey {
  public final boolean useSmallCache;
  public final CacheKey cacheKey;

  public CacheSelectorAndCacheKey(boolean useSmallCache, CacheKey cacheKey) {
    this.useSmallCache = useSmallCache;
    this.cacheKey = cacheKey;
  }
}
