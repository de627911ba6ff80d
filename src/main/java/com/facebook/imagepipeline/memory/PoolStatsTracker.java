/*
 * Pools call one of the first two methods on each get, and onTrim with the freed byte count.
 */
package com.facebook.imagepipeline.memory;

/** Told when a pool allocates a value and when it hands out a free one again. */
public interface PoolStatsTracker {
  void onAlloc(int size);

  void onValueReuse(int size);

  void onTrim(int freedBytes);
}
