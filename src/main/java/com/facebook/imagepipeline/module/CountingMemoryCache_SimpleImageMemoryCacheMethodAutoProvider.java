/*
 * Supplies the simple-image counting memory cache, built by
 * ImagePipelineModule.createSimpleCountingMemoryCache from the system clock, a simple-image params
 * provider and the memory manager. The static getInstance lazily creates a single stored instance
 * with double-checked locking. It applies the default scope set and enters the singleton scope
 * only while the dependencies are resolved, then restores both. get() ignores the stored instance
 * and calls the factory directly each time.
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

public final class CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider extends AbstractProvider<CountingMemoryCache> {
  /**
   * Volatile so that the unlocked first check in getInstance observes a fully published cache.
   */
  private static volatile CountingMemoryCache INSTANCE;

  @Override
  public final Object get() {
    return createInstance();
  }

  private static CountingMemoryCache createFromInjector(InjectorLike injector) {
    // The params come through getProvider, so the factory receives a Provider rather than a
    // resolved value.
    return ImagePipelineModule.createSimpleCountingMemoryCache(
        SystemClockMethodAutoProvider.getInstance(injector),
        MemoryCacheParams_SimpleImageMemoryCacheMethodAutoProvider.getProvider(injector),
        MemoryManager.getInstance(injector));
  }

  private CountingMemoryCache createInstance() {
    return ImagePipelineModule.createSimpleCountingMemoryCache(
        SystemClockMethodAutoProvider.getInstance(this),
        MemoryCacheParams_SimpleImageMemoryCacheMethodAutoProvider.getProvider(this),
        MemoryManager.getInstance(this));
  }

  public static CountingMemoryCache getInstance(@Nullable InjectorLike injector) {
    // This check repeats inside the lock so that only one racing thread creates the cache.
    if (INSTANCE == null) {
      synchronized (CountingMemoryCache_SimpleImageMemoryCacheMethodAutoProvider.class) {
        if (INSTANCE == null) {
          // When the injector is null nothing is created and null is returned, leaving the field
          // unset for a later call.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.getInstance();
            // The scope state is restored in the outer finally, whether or not creation throws.
            byte scopeState = scopeSet.applyDefaultScope();
            try {
              SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = singletonScope.enterScope();
              try {
                // Creation happens while the singleton scope is entered, using the scope-aware
                // injector.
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
