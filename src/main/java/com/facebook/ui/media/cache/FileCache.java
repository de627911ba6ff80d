package com.facebook.ui.media.cache;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.cache.CacheKey;
import com.facebook.cache.DiskCacheManager;
import com.facebook.common.binaryresource.BinaryResource;

import java.io.IOException;

/**
 * Binary resources are cached on disk by CacheKey. getSize drives the delayed worker's scheduling.
 */
public interface FileCache {

  /* Inserts the resource for the key, written through the callback */
  BinaryResource insert(CacheKey key, WriterCallback callback) throws IOException;

  boolean contains(CacheKey key);

  void clear();

  BinaryResource getResource(CacheKey key);

  void logEvent(String eventName, HoneyClientEvent honeyClientEvent);

  /** Sets the disk cache manager for the file cache. */
  void setDiskCacheManager(DiskCacheManager diskCacheManager);

  /**
   * @return size of the file cache
   */
  long getSize();
}
