/*
 * The counting cache reads these on each params check; maxCacheSize is in bytes, summed from the
 * listener's sizes.
 */
package com.facebook.imagepipeline.cache;

/** The limits of a counting memory cache: total bytes and number of entries. */
public class MemoryCacheParams {
  public final int maxCacheSize;
  public final int maxCacheEntries;

  public MemoryCacheParams(int maxCacheSize, int maxCacheEntries) {
    this.maxCacheSize = maxCacheSize;
    this.maxCacheEntries = maxCacheEntries;
  }
}
