/*
 * Builds a counting memory cache for bitmaps from a fresh index, a state listener and a bitmap
 * trim strategy, then registers it with the memory-trim registry before returning it. Callers
 * therefore get a cache that is already subscribed to trim requests.
 */
package com.facebook.imagepipeline.module;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheTrimStrategy;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.cache.SimpleMemoryCacheIndex;

import javax.inject.Provider;

public class BitmapCountingMemoryCacheProvider {
    public static CountingMemoryCache createCache(
            Clock clock,
            @BitmapMemoryCache final Provider<MemoryCacheParams> memoryCacheParamsSupplier,
            MemoryTrimmableRegistry memoryTrimmableRegistry) {

        final SimpleMemoryCacheIndex index = new SimpleMemoryCacheIndex<>();
        // A new index and a new listener are made on every call, so two calls never share state
        // between caches.
        final BitmapCountingMemoryCacheProvider$1 stateListener = new BitmapCountingMemoryCacheProvider$1();
        final BitmapMemoryCacheTrimStrategy trimStrategy = new BitmapMemoryCacheTrimStrategy();
        // The params supplier is passed on unresolved, as a Provider, together with the clock.
        final CountingMemoryCache countingMemoryCache =
                new CountingMemoryCache<>(
                        index,
                        stateListener,
                        trimStrategy,
                        clock,
                        memoryCacheParamsSupplier);
        // Registration happens before the return; without it the registry would not pass trim
        // requests to this cache.
        memoryTrimmableRegistry.registerMemoryTrimmable(countingMemoryCache);
        return countingMemoryCache;
    }
}
