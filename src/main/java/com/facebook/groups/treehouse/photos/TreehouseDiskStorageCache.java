/*
 * Supplies a single app-wide image disk cache that sits on the image internal cache directory and
 * uses fixed size limits. getInstance builds it lazily, at most once, with double-checked locking
 * on a volatile field. createInstance pulls the five dependencies from the injector. The
 * constructor hands them to the DiskStorageCache parent together with the fixed "image" label and
 * the params from createParams.
 */
package com.facebook.groups.treehouse.photos;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.images.cache.DiskStorageSupplier_ImageInternalCacheDirCacheMethodAutoProvider;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.ImageInternalCacheDirCache;
import com.google.inject.util.Providers;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TreehouseDiskStorageCache extends DiskStorageCache {
    /**
     * Volatile, so a thread that reads it without the lock sees a fully built cache and never a
     * partly built one.
     */
    private static volatile TreehouseDiskStorageCache instance;

    private static TreehouseDiskStorageCache createInstance(InjectorLike injectorLike) {
        return new TreehouseDiskStorageCache(DiskStorageSupplier_ImageInternalCacheDirCacheMethodAutoProvider.getInstance(injectorLike), DiskUsageUtil.getInstance(injectorLike), CacheTracker.Factory.getInstance(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike), CacheEventLogger.getInstance(injectorLike));
    }

    public static TreehouseDiskStorageCache getInstance(@Nullable InjectorLike injectorLike) {
        // Fast path: once the cache exists, callers skip the lock entirely, and every later call
        // returns that same object.
        if (instance == null) {
            synchronized (TreehouseDiskStorageCache.class) {
                // With a null injector and no instance yet, this returns null instead of creating
                // one.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.getInstance();
                    // The default scope is applied and the caller's scope is saved, so resolution
                    // does not use whatever context scope the caller happened to be in.
                    byte previousScope = scopeSet.applyDefaultScope();
                    try {
                        // Built against the application injector inside singleton scope, so the
                        // shared instance holds no context-scoped dependencies. Both scopes are
                        // restored even if construction throws.
                        InjectorThreadStack threadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            // Assigned only after construction succeeds, so a throwing constructor
                            // leaves the field null and the next call tries again.
                            instance = createInstance(injectorLike.getScopeAwareInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.restore(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public TreehouseDiskStorageCache(@ImageInternalCacheDirCache DiskStorageSupplier diskStorageSupplier, DiskUsageUtil diskUsageUtil, CacheTracker.Factory cacheTrackerFactory, Clock clock, CacheEventLogger cacheEventLogger) {
        // createParams is static, so it can run inside the super call's argument list before this
        // object exists.
        super(diskStorageSupplier, diskUsageUtil, cacheTrackerFactory, clock, "image", TreehouseDiskStorageCache.createParams(), cacheEventLogger);
    }

    private static DiskStorageCache.Params createParams() {
        // Fixed sizes in bytes: 2097152 = 2 MiB, 31457280 = 30 MiB and 62914560 = 60 MiB. The last
        // two are wrapped as constant providers, so they never change at runtime.
        return new DiskStorageCache.Params(2097152L, Providers.of(31457280L), Providers.of(62914560L));
    }
}
