/*
 * Supplies the bitmap counting memory cache, built by
 * ImagePipelineModule.createBitmapCountingMemoryCache from the system clock, a bitmap memory-cache
 * params provider and the memory manager. The static getInstance creates one instance per class
 * loader with double-checked locking. The default scope set and the singleton scope are active
 * only for the duration of creation and are restored in finally blocks. get() bypasses the stored
 * instance and calls the factory each time.
 */
package com.facebook.imagepipeline.module;

import com.facebook.common.memory.MemoryManager;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider extends AbstractProvider<CountingMemoryCache> {
  /**
   * Volatile so that a reader outside the lock never sees a partly built cache.
   */
  private static volatile CountingMemoryCache INSTANCE;

  @Override
  public final Object get() {
    return createInstance();
  }

  private static CountingMemoryCache createFromInjector(InjectorLike injector) {
    // The params are fetched with getProvider, not getInstance, so a Provider is passed on instead
    // of a resolved value.
    return ImagePipelineModule.createBitmapCountingMemoryCache(
        SystemClockMethodAutoProvider.getInstance(injector),
        MemoryCacheParams_BitmapMemoryCacheMethodAutoProvider.getProvider(injector),
        MemoryManager.getInstance(injector));
  }

  private CountingMemoryCache createInstance() {
    return ImagePipelineModule.createBitmapCountingMemoryCache(
        SystemClockMethodAutoProvider.getInstance(this),
        MemoryCacheParams_BitmapMemoryCacheMethodAutoProvider.getProvider(this),
        MemoryManager.getInstance(this));
  }

  public static CountingMemoryCache getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (CountingMemoryCache_BitmapMemoryCacheMethodAutoProvider.class) {
        if (INSTANCE == null) {
          // A null injector makes this return null without storing anything, so a later call can
          // still initialize.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.getInstance();
            // Saved so that the caller's scope state comes back even when creation fails.
            byte scopeState = scopeSet.applyDefaultScope();
            try {
              SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = singletonScope.enterScope();
              try {
                // Creation runs inside the singleton scope with the scope-aware injector;
                // exitScope in the finally always pops it.
                INSTANCE = createFromInjector(injector.getScopeAwareInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.restore(scopeState);
            }
          }
        }
      }
    }
    return INSTANCE;
  }
}
