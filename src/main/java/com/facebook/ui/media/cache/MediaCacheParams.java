/*
 * Mutable settings that a MediaCache reads; each setter returns this for chaining. Unset fields
 * keep Java defaults, so memory caching, disk caching and trimming are off and both sizes are 0
 * until set.
 */
package com.facebook.ui.media.cache;

/** How a media cache is named, sized in memory, and whether it keeps to disk. */
public class MediaCacheParams {
  String cacheName;
  String reportingPrefix;
  boolean memoryCacheEnabled;
  int maxSize;
  int upperSizeLimit;
  boolean diskCacheEnabled;
  boolean memoryTrimmingEnabled;

  public MediaCacheParams setCacheName(String cacheName) {
    this.cacheName = cacheName;
    return this;
  }

  public MediaCacheParams setReportingPrefix(String reportingPrefix) {
    this.reportingPrefix = reportingPrefix;
    return this;
  }

  public MediaCacheParams setMemoryCacheEnabled(boolean memoryCacheEnabled) {
    this.memoryCacheEnabled = memoryCacheEnabled;
    return this;
  }

  /** The memory cache's size in bytes. */
  public MediaCacheParams setMaxSize(int maxSize) {
    this.maxSize = maxSize;
    return this;
  }

  /** The memory cache's size in bytes while the system is low on memory. */
  public MediaCacheParams setUpperSizeLimit(int upperSizeLimit) {
    // Takes effect only when trimming is enabled and a registry was given to the cache.
    this.upperSizeLimit = upperSizeLimit;
    return this;
  }

  /**
   * Disk caching and trimming can only be switched on; no method here turns them off again.
   */
  public MediaCacheParams enableDiskCache() {
    this.diskCacheEnabled = true;
    return this;
  }

  public MediaCacheParams enableMemoryTrimming() {
    this.memoryTrimmingEnabled = true;
    return this;
  }

  public int getMaxSize() {
    return maxSize;
  }

  public int getUpperSizeLimit() {
    return upperSizeLimit;
  }
}
