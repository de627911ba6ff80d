/*
 * The counting cache evicts down to sizeInBytes times (1 - ratio), which here is 0 bytes for every
 * trim type; entries that clients still hold are skipped and stay.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.common.memory.MemoryTrimType;

/**
 * Decoded bitmaps are the biggest entries and are made again from the encoded caches, so every
 * bitmap that no one shows goes on any trim.
 */
public class BitmapMemoryCacheTrimStrategy implements CountingMemoryCache.CacheTrimStrategy {
  @Override
  public double getTrimRatio(MemoryTrimType trimType) {
    return 1;
  }
}
