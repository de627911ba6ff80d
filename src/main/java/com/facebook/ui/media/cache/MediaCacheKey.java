/*
 * Subclass keys index memory through their own equals and hashCode, and index disk through
 * getCacheKey.
 */
package com.facebook.ui.media.cache;

import com.facebook.cache.CacheKey;

/** The key of a cached media item; the disk cache stores it under its {@link CacheKey}. */
public abstract class MediaCacheKey {
  public abstract CacheKey getCacheKey();
}
