/*
 * Supplies the ImageCache that ImageCacheModule builds from the activity manager, a reporting
 * prefix string, the clock, cache tracking, request counters, error reporting, memory and
 * disk-cache managers, the Treehouse disk storage cache, an image encoder and event logging. The
 * get method builds a new cache on every call from this provider's injector, while getInstance
 * builds the first one under the singleton scope and hands that same object to every later caller.
 */
package com.facebook.ui.images.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.DiskCacheManager;
import com.facebook.common.android.ActivityManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.groups.treehouse.photos.TreehouseDiskStorageCache;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.cache.CacheEventLogger;

import javax.annotation.Nullable;

public final class ImageCacheMethodAutoProvider extends AbstractProvider<ImageCache> {
  /**
   * Only the activity manager is looked up through getScopeAwareInjector; every other dependency
   * comes from the injector as passed, which under getInstance is already scope-aware.
   */
  private static ImageCache getInstanceWithoutCheck(InjectorLike injector) {
    // The ActivityManager is resolved explicitly from the application injector.
    return ImageCacheModule.provideImageCache(ActivityManagerMethodAutoProvider.getInstance(injector.getScopeAwareInjector()), String_ImageCacheReportingPrefixMethodAutoProvider.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector), CacheTracker.Factory.getInstance(injector), WebRequestCounters.getInstance(injector), FbErrorReporterImpl.getInstance(injector), MemoryManager.getInstance(injector), DiskCacheManager.getInstance(injector), TreehouseDiskStorageCache.getInstance(injector), ImageEncoder.getInstance(injector), CacheEventLogger.getInstance(injector));
  }

  public final ImageCache get() {
    return ImageCacheModule.provideImageCache(ActivityManagerMethodAutoProvider.getInstance(getScopeAwareInjector()), String_ImageCacheReportingPrefixMethodAutoProvider.getInstance(this), SystemClockMethodAutoProvider.getInstance(this), CacheTracker.Factory.getInstance(this), WebRequestCounters.getInstance(this), FbErrorReporterImpl.getInstance(this), MemoryManager.getInstance(this), DiskCacheManager.getInstance(this), TreehouseDiskStorageCache.getInstance(this), ImageEncoder.getInstance(this), CacheEventLogger.getInstance(this));
  }

  private static volatile ImageCache instance = null;

  public static ImageCache getInstance(final @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ImageCacheMethodAutoProvider.class) {
        // Until a cache has been built, a null injector means nothing is created and null is
        // returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();
          final byte scopeAwareEnter = scopeSet.applyDefaultScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // If building throws, the finally blocks still leave both scopes and instance stays
              // null, so the next call tries again.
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
