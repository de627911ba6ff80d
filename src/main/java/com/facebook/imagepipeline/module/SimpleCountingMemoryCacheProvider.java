/*
 * Builds a counting memory cache for simple images from a fresh index, a state-change listener and
 * a native trim strategy, then registers it with the memory-trim registry before returning. It
 * differs from the bitmap builder only in the listener class and the trim strategy.
 */
package com.facebook.imagepipeline.module;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.cache.NativeMemoryCacheTrimStrategy;
import com.facebook.imagepipeline.cache.SimpleMemoryCacheIndex;

import javax.inject.Provider;

public class SimpleCountingMemoryCacheProvider {
  public static CountingMemoryCache createCache(
      Clock clock,
      @SimpleImageMemoryCache final Provider<MemoryCacheParams> memoryCacheParamsSupplier,
      MemoryTrimmableRegistry memoryTrimmableRegistry) {
    // A fresh index on every call, so separate caches never share entries.
    final SimpleMemoryCacheIndex index = new SimpleMemoryCacheIndex<>();
    final SimpleCountingMemoryCacheProvider$1 stateChangeListener =
        new SimpleCountingMemoryCacheProvider$1();
    // The native strategy is used here, where the bitmap builder uses the bitmap one.
    final NativeMemoryCacheTrimStrategy trimStrategy = new NativeMemoryCacheTrimStrategy();
    final CountingMemoryCache countingMemoryCache =
        new CountingMemoryCache<>(
            index,
            stateChangeListener,
            trimStrategy,
            clock,
            memoryCacheParamsSupplier);

    // Registration must come before the return, so the cache takes part in memory trimming from
    // the start.
    memoryTrimmableRegistry.registerMemoryTrimmable(countingMemoryCache);
    return countingMemoryCache;
  }
}
