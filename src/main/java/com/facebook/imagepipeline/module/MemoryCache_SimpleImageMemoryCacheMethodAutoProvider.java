/*
 * Assembles the instrumented simple-image cache on each call by passing the simple counting cache
 * and the default stats tracker to the module's factory.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;
import com.facebook.inject.InjectorLike;

/** The simple-image memory cache: the one simple counting cache, reporting to the stats tracker. */
public final class MemoryCache_SimpleImageMemoryCacheMethodAutoProvider {
  public static MemoryCache getInstance(InjectorLike injector) {
    return ImagePipelineModule.createSimpleMemoryCache(
        CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(injector),
        DefaultImageCacheStatsTracker.getInstance(injector));
  }
}
