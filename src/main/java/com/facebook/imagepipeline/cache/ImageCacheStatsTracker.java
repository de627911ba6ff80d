/*
 * Memory caches report under their names, but disk caches have no name, so disk counts are not
 * told apart.
 */
package com.facebook.imagepipeline.cache;

/** Told of each hit and miss of the pipeline's memory caches (by name) and disk caches. */
public interface ImageCacheStatsTracker {
  void onMemoryCacheHit(String cacheName);

  void onMemoryCacheMiss(String cacheName);

  void onDiskCacheHit();

  void onDiskCacheMiss();
}
