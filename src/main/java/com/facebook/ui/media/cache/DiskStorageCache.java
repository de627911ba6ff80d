/*
 * Each call asks the supplier for the storage afresh rather than keeping one. An insert runs
 * getResource, writeResource and insert on the storage in that order, then trims. Hits and misses
 * go to a CacheTracker created under the cache's name, which also prefixes its log lines.
 */
package com.facebook.ui.media.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.cache.CacheKey;
import com.facebook.cache.DiskCacheManager;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.file.FileUtil$CreateDirectoryException;
import com.facebook.common.time.Clock;
import com.facebook.debug.log.BLog;
import com.facebook.ui.disk.DiskUsageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Provider;

/**
 * A file cache over the disk storage that its supplier gives, stored by the cache key's string.
 * After each insert the storage is trimmed to its limit by deleting the entries least recently
 * read or written first. The limit is the default one while the device's internal storage has room
 * for it, the low-disk-space one while it has room for that, else the minimum.
 */
public class DiskStorageCache implements FileCache {
  private static final Class<?> TAG = DiskStorageCache.class;

  /** The cache's size limits in bytes. */
  public static class Params {
    public final long cacheSizeLimitMinimum;
    /**
     * The limits are providers read on each getSizeLimit call, so a new value takes effect at the
     * next trim.
     */
    public final Provider<Long> lowDiskSpaceCacheSizeLimit;
    public final Provider<Long> defaultCacheSizeLimit;

    public Params(
        long cacheSizeLimitMinimum,
        Provider<Long> lowDiskSpaceCacheSizeLimit,
        Provider<Long> defaultCacheSizeLimit) {
      this.cacheSizeLimitMinimum = cacheSizeLimitMinimum;
      this.lowDiskSpaceCacheSizeLimit = lowDiskSpaceCacheSizeLimit;
      this.defaultCacheSizeLimit = defaultCacheSizeLimit;
    }
  }

  private final DiskStorageSupplier diskStorageSupplier;
  private final DiskUsageUtil diskUsageUtil;
  private final CacheTracker cacheTracker;
  private final String name;
  private final Params params;
  private final CacheEventLogger cacheEventLogger;
  private volatile DiskCacheManager diskCacheManager;

  public DiskStorageCache(
      DiskStorageSupplier diskStorageSupplier,
      DiskUsageUtil diskUsageUtil,
      CacheTracker.Factory cacheTrackerFactory,
      Clock clock,
      String name,
      Params params,
      CacheEventLogger cacheEventLogger) {
    this.diskStorageSupplier = diskStorageSupplier;
    this.diskUsageUtil = diskUsageUtil;
    this.cacheTracker = cacheTrackerFactory.create(name);
    this.name = name;
    this.params = params;
    this.cacheEventLogger = cacheEventLogger;
  }

  @Override
  public BinaryResource insert(CacheKey key, WriterCallback callback) throws IOException {
    DiskStorage storage = diskStorageSupplier.getDiskStorage();
    // The key's toString is the resource id, so keys with equal strings share one file.
    String resourceId = key.toString();
    BinaryResource temporary = storage.getResource(resourceId);
    storage.writeResource(temporary, callback);
    BinaryResource resource = storage.insert(resourceId, temporary);
    // Trimming runs after the rename; the new file has the newest time, so it is the last one
    // deleted.
    trimToLimit(storage);
    return resource;
  }

  @Override
  public boolean contains(CacheKey key) {
    DiskStorage storage = getStorageOrNull();
    // Only checks that the file exists; unlike getResource it counts no hit or miss and doesn't
    // touch the time.
    return storage != null && storage.contains(key.toString());
  }

  /** The stored resource, or null when there is none. */
  @Override
  public BinaryResource getResource(CacheKey key) {
    DiskStorage storage = getStorageOrNull();
    // A supplier failure counts as a miss.
    BinaryResource resource = storage == null ? null : storage.getCached(key.toString());
    if (resource == null) {
      cacheTracker.onMiss();
    } else {
      cacheTracker.onHit();
    }
    return resource;
  }

  @Override
  public void clear() {
    DiskStorage storage = getStorageOrNull();
    if (storage != null) {
      storage.clear();
    }
  }

  @Override
  public void logEvent(String eventName, HoneyClientEvent honeyClientEvent) {
    BLog.log(TAG, "%s: %s %s", name, eventName, honeyClientEvent);
  }

  @Override
  public void setDiskCacheManager(DiskCacheManager diskCacheManager) {
    this.diskCacheManager = diskCacheManager;
  }

  @Override
  public long getSize() {
    DiskStorage storage = getStorageOrNull();
    // Sums the file sizes on each call; with no storage the size is 0.
    return storage == null ? 0 : getSize(storage, storage.getEntries());
  }

  /** The limit that the storage is trimmed to, chosen by the free space of internal storage. */
  long getSizeLimit() {
    long defaultLimit = params.defaultCacheSizeLimit.get();
    // Checked in order, largest first: e.g. when the default check fails but the low-disk one
    // passes, the low-disk limit applies.
    if (diskUsageUtil.hasFreeSpace(defaultLimit, false)) {
      return defaultLimit;
    }
    long lowDiskSpaceLimit = params.lowDiskSpaceCacheSizeLimit.get();
    if (diskUsageUtil.hasFreeSpace(lowDiskSpaceLimit, false)) {
      return lowDiskSpaceLimit;
    }
    return params.cacheSizeLimitMinimum;
  }

  /**
   * synchronized, so trims on this cache never run at once on the entry list.
   */
  private synchronized void trimToLimit(DiskStorage storage) {
    List<DiskStorage$Entry> entries = new ArrayList<>(storage.getEntries());
    long size = getSize(storage, entries);
    long limit = getSizeLimit();
    if (size <= limit) {
      return;
    }
    // Oldest modification time first, which getCached and insert keep as the last access.
    Collections.sort(entries, new Comparator<DiskStorage$Entry>() {
      @Override
      public int compare(DiskStorage$Entry lhs, DiskStorage$Entry rhs) {
        return Long.compare(lhs.file.lastModified(), rhs.file.lastModified());
      }
    });
    // Example: entries of 4, 3 and 5 MB from oldest, total 12 MB, limit 8 MB: deleting the 4 MB
    // one leaves 8 MB and the loop stops.
    for (DiskStorage$Entry entry : entries) {
      if (size <= limit) {
        break;
      }
      long entrySize = storage.getEntrySize(entry);
      if (entry.file.delete()) {
        size -= entrySize;
      } else {
        // A file that can't be deleted keeps its size counted, so the loop moves on to newer
        // entries.
        cacheEventLogger.reportError(
            CacheEventLogger$CacheErrorCategory.DELETE_FILE, TAG, "trimToLimit", null);
      }
    }
    BLog.log(TAG, "%s trimmed to %d bytes (limit %d)", name, size, limit);
  }

  private static long getSize(DiskStorage storage, Iterable<DiskStorage$Entry> entries) {
    long size = 0;
    for (DiskStorage$Entry entry : entries) {
      size += storage.getEntrySize(entry);
    }
    return size;
  }

  /**
   * Used by every method but insert, so a directory failure makes reads act as on an empty cache,
   * while insert lets it reach the caller.
   */
  private DiskStorage getStorageOrNull() {
    try {
      return diskStorageSupplier.getDiskStorage();
    } catch (FileUtil$CreateDirectoryException e) {
      // The supplier has reported it; the cache then acts as empty.
      return null;
    }
  }
}
