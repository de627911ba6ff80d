/*
 * Assembles the instrumented bitmap cache on each call by passing the bitmap counting cache and
 * the default stats tracker to the module's factory.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;
import com.facebook.inject.InjectorLike;

/** The bitmap memory cache: the one bitmap counting cache, reporting to the stats tracker. */
public final class MemoryCache_BitmapMemoryCacheMethodAutoProvider {
  public static MemoryCache getInstance(InjectorLike injector) {
    return ImagePipelineModule.createBitmapMemoryCache(
        CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(injector),
        DefaultImageCacheStatsTracker.getInstance(injector));
  }
}
