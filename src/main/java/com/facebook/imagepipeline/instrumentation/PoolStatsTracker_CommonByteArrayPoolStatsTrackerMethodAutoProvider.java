/*
 * Supplies one shared, stateless tracker that writes each pool event as a formatted BLog line
 * tagged with PoolStatsTracker. getInstance ignores the injector and always returns that same
 * object.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.memory.PoolStatsTracker;
import com.facebook.inject.InjectorLike;

/** The pools' stats tracker: it logs allocations, reuses and trims. */
public final class PoolStatsTracker_CommonByteArrayPoolStatsTrackerMethodAutoProvider {
  /**
   * Holds no state, so every pool and thread can share this one instance.
   */
  private static final PoolStatsTracker INSTANCE = new PoolStatsTracker() {
    @Override
    public void onAlloc(int size) {
      BLog.log(PoolStatsTracker.class, "alloc %d bytes", size);
    }

    @Override
    public void onValueReuse(int size) {
      BLog.log(PoolStatsTracker.class, "reuse %d bytes", size);
    }

    @Override
    public void onTrim(int freedBytes) {
      BLog.log(PoolStatsTracker.class, "trim freed %d bytes", freedBytes);
    }
  };

  public static PoolStatsTracker getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
