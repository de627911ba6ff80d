/*
 * Keeps running hit and miss counts for one named cache and writes a log line with both totals on
 * every event. The nested factory is a single instance that makes a new tracker for each call, so
 * two trackers never share counts, even when they have the same name.
 */
package com.facebook.analytics.cache;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** Counts the hits and misses of one named cache; the analytics go to the log. */
public class CacheTracker {
  private final String cacheName;
  /**
   * Atomic, so hits and misses reported from different threads are all counted.
   */
  private final AtomicLong hits = new AtomicLong();
  private final AtomicLong misses = new AtomicLong();

  CacheTracker(String cacheName) {
    this.cacheName = cacheName;
  }

  public void onHit() {
    BLog.log(CacheTracker.class, "%s hit (%d hits, %d misses)",
        cacheName, hits.incrementAndGet(), misses.get());
  }

  public void onMiss() {
    BLog.log(CacheTracker.class, "%s miss (%d hits, %d misses)",
        cacheName, hits.get(), misses.incrementAndGet());
  }

  /** Gives each cache its tracker. */
  @Singleton
  public static class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory getInstance(@Nullable InjectorLike injector) {
      return INSTANCE;
    }

    public CacheTracker create(String cacheName) {
      return new CacheTracker(cacheName);
    }
  }
}
