/*
 * One shared instance serves every injector; it counts memory and disk hits and misses together in
 * two atomic totals and logs a line for each event.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the caches' hits and misses and logs each. */
public class DefaultImageCacheStatsTracker implements ImageCacheStatsTracker {
  private static final DefaultImageCacheStatsTracker INSTANCE = new DefaultImageCacheStatsTracker();

  private final AtomicInteger hits = new AtomicInteger();
  private final AtomicInteger misses = new AtomicInteger();

  public static DefaultImageCacheStatsTracker getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public void onMemoryCacheHit(String cacheName) {
    log(cacheName, true);
  }

  @Override
  public void onMemoryCacheMiss(String cacheName) {
    log(cacheName, false);
  }

  @Override
  public void onDiskCacheHit() {
    // Disk events use the name "disk", so a line reads like "disk cache hit (hits 3, misses 1)".
    log("disk", true);
  }

  @Override
  public void onDiskCacheMiss() {
    log("disk", false);
  }

  private void log(String cacheName, boolean hit) {
    (hit ? hits : misses).incrementAndGet();
    // The totals are read after the increment, so under concurrent calls a line may include counts
    // from other threads.
    BLog.log(DefaultImageCacheStatsTracker.class, "%s cache %s (hits %d, misses %d)", cacheName,
        hit ? "hit" : "miss", hits.get(), misses.get());
  }
}
