/*
 * Supplies the shared byte array pool, built by ImagePipelineModule.createByteArrayPool from a
 * memory manager, pool params and a pool stats tracker. The static getInstance lazily creates one
 * instance per class loader with double-checked locking. While the dependencies are resolved it
 * applies the default scope set and enters the singleton scope, and it restores both afterwards.
 * The get() path instead calls the factory directly each time and never reads or fills the stored
 * instance.
 */
package com.facebook.imagepipeline.module;

import com.facebook.common.memory.MemoryManager;
import com.facebook.imagepipeline.instrumentation.PoolStatsTracker_CommonByteArrayPoolStatsTrackerMethodAutoProvider;
import com.facebook.imagepipeline.memory.ByteArrayPool;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class ByteArrayPoolMethodAutoProvider extends AbstractProvider<ByteArrayPool> {
  /**
   * Volatile so that the unlocked first check sees a fully constructed pool once it is assigned.
   */
  private static volatile ByteArrayPool INSTANCE;

  @Override
  public final Object get() {
    return createInstance();
  }

  private static ByteArrayPool createFromInjector(InjectorLike injector) {
    return ImagePipelineModule.createByteArrayPool(
        MemoryManager.getInstance(injector),
        PoolParams_CommonByteArrayPoolParamsMethodAutoProvider.getInstance(injector),
        PoolStatsTracker_CommonByteArrayPoolStatsTrackerMethodAutoProvider.getInstance(injector));
  }

  private ByteArrayPool createInstance() {
    return ImagePipelineModule.createByteArrayPool(
        MemoryManager.getInstance(this),
        PoolParams_CommonByteArrayPoolParamsMethodAutoProvider.getInstance(this),
        PoolStatsTracker_CommonByteArrayPoolStatsTrackerMethodAutoProvider.getInstance(this));
  }

  public static ByteArrayPool getInstance(@Nullable InjectorLike injector) {
    // The first check skips the lock once the pool exists; the second, inside the lock, stops two
    // racing threads from both creating it.
    if (INSTANCE == null) {
      synchronized (ByteArrayPoolMethodAutoProvider.class) {
        if (INSTANCE == null) {
          // With a null injector nothing is built and null is returned; the field stays empty, so
          // a later call with an injector can still create the pool.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.getInstance();
            // The previous scope state is kept here and restored in the outer finally, even if
            // creation throws.
            byte scopeState = scopeSet.applyDefaultScope();
            try {
              SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = singletonScope.enterScope();
              try {
                // Dependencies are resolved through the scope-aware injector while the singleton
                // scope is entered.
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
