/*
 * Builds a new wrapper around the given counting cache on each call. The raw types are passed
 * unchecked against the key and value types that callers expect.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.InstrumentedMemoryCache;
import com.facebook.imagepipeline.cache.MemoryCache;

/** The bitmap memory cache, reporting its hits and misses as "bitmap". */
public class BitmapMemoryCacheProvider {
  @SuppressWarnings("unchecked")
  public static MemoryCache get(CountingMemoryCache countingMemoryCache, ImageCacheStatsTracker tracker) {
    return new InstrumentedMemoryCache("bitmap", countingMemoryCache, tracker);
  }
}
