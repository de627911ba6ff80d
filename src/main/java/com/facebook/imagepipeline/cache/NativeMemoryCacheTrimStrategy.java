/*
 * Every trim type other than OnAppBackgrounded gets 0.5, so a cache of 8,000,000 bytes is trimmed
 * to 4,000,000, leaving held entries aside.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.common.memory.MemoryTrimType;

/**
 * Encoded images save a fetch, so they are kept longer than bitmaps: half goes while the app runs
 * low on memory, all of it once the app is in the background.
 */
public class NativeMemoryCacheTrimStrategy implements CountingMemoryCache.CacheTrimStrategy {
  @Override
  public double getTrimRatio(MemoryTrimType trimType) {
    return trimType == MemoryTrimType.OnAppBackgrounded ? 1 : 0.5;
  }
}
