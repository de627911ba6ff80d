/*
 * Supplies the DiskStorageSupplier that ImageCacheModule builds for the internal files directory,
 * from a Context, FileUtil, system Clock and CacheEventLogger; the profile thumbnail file cache
 * provider draws on its shared instance. The get method builds a fresh supplier per call from this
 * provider's injector, whereas getInstance builds one once and keeps it in a volatile field.
 */
package com.facebook.ui.images.cache;

import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.file.FileUtil;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DiskStorageSupplier;

import javax.annotation.Nullable;

public final class DiskStorageSupplier_ImageInternalFilesDirCacheMethodAutoProvider extends AbstractProvider<DiskStorageSupplier> {
  private static DiskStorageSupplier getInstanceWithoutCheck(InjectorLike injector) {
    Context context = injector.getInstance(Context.class);
    FileUtil fileUtil = FileUtil.getInstance(injector);
    Clock clock = SystemClockMethodAutoProvider.getInstance(injector);
    // Requested but not passed on to the module.
    FbErrorReporterImpl.getInstance(injector);
    return ImageCacheModule.provideImageInternalFilesDirCache(context, fileUtil, clock, CacheEventLogger.getInstance(injector));
  }

  public final DiskStorageSupplier get() {
    Context context = getInstance(Context.class);
    FileUtil fileUtil = FileUtil.getInstance(this);
    Clock clock = SystemClockMethodAutoProvider.getInstance(this);
    // Requested but not passed on to the module.
    FbErrorReporterImpl.getInstance(this);
    return ImageCacheModule.provideImageInternalFilesDirCache(context, fileUtil, clock, CacheEventLogger.getInstance(this));
  }

  private static volatile DiskStorageSupplier instance = null;

  public static DiskStorageSupplier getInstance(final @Nullable InjectorLike injector) {
    // The unlocked null check avoids locking once the supplier exists; the repeated check inside
    // the class lock lets only the first thread build it.
    if (instance == null) {
      synchronized (DiskStorageSupplier_ImageInternalFilesDirCacheMethodAutoProvider.class) {
        // Before the first successful build, a null injector creates nothing and null is returned
        // to the caller.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();
          final byte scopeAwareEnter = scopeSet.applyDefaultScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = getInstanceWithoutCheck(injector.getScopeAwareInjector());
            } finally {
              // Scopes are unwound in reverse order of entry, singleton scope and then the default
              // scope, even if construction throws, leaving instance null so the next call
              // retries.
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
