/*
 * Supplies the profile thumbnail FileCache made by ImageCacheModule on top of the internal files
 * directory storage supplier, plus disk usage, cache tracking, clock and event logging. Both get
 * and getInstanceWithoutCheck fetch the storage supplier through its static getInstance, so every
 * file cache built here shares that one supplier; get builds a new FileCache per call, while
 * getInstance keeps the first in a volatile field.
 */
package com.facebook.ui.images.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;

import javax.annotation.Nullable;

public final class FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider extends AbstractProvider<FileCache> {
  private static FileCache getInstanceWithoutCheck(InjectorLike injector) {
    // If the storage supplier does not exist yet, its getInstance enters the singleton scope again
    // inside the scope opened below and closes it in its own finally blocks.
    return ImageCacheModule.provideProfileThumbnailImageFileCache(DiskStorageSupplier_ImageInternalFilesDirCacheMethodAutoProvider.getInstance(injector), DiskUsageUtil.getInstance(injector), CacheTracker.Factory.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector), CacheEventLogger.getInstance(injector));
  }

  public final FileCache get() {
    return ImageCacheModule.provideProfileThumbnailImageFileCache(DiskStorageSupplier_ImageInternalFilesDirCacheMethodAutoProvider.getInstance(this), DiskUsageUtil.getInstance(this), CacheTracker.Factory.getInstance(this), SystemClockMethodAutoProvider.getInstance(this), CacheEventLogger.getInstance(this));
  }

  private static volatile FileCache instance = null;

  public static FileCache getInstance(final @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider.class) {
        // Returns null without building anything if no injector is given before the first
        // successful call.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();
          final byte scopeAwareEnter = scopeSet.applyDefaultScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = getInstanceWithoutCheck(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restore(scopeAwareEnter);
          }
        }
      }
    }
    return instance;
  }
}
