/*
 * Layers an in-memory LruCache over a FileCache for one kind of media, and subclasses say how
 * large a value is and whether it is still usable. The params object is kept by reference and read
 * on every call. So its enable flags and upperSizeLimit take effect when changed later, while
 * maxSize and reportingPrefix count only at construction.
 */
package com.facebook.ui.media.cache;

import android.util.LruCache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.DiskCacheManager;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;

import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nullable;

/**
 * A cache of media objects in memory, least recently used first out, over a file cache that keeps
 * them encoded. A get that misses in memory reads and decodes the file, and keeps the result in
 * memory again. When the system is low on memory the memory cache shrinks to its upper size limit,
 * and when the app is backgrounded it empties.
 */
public abstract class MediaCache<K extends MediaCacheKey, V> implements MemoryTrimmable {
  private final FbErrorReporter errorReporter;
  private final MediaCacheParams params;
  private final FileCache fileCache;
  private final ObjectEncoder<K, V> objectEncoder;
  private final CacheTracker memoryCacheTracker;
  private final LruCache<K, V> memoryCache;

  public MediaCache(Clock clock, CacheTracker.Factory cacheTrackerFactory,
      WebRequestCounters requestCounters, FbErrorReporter errorReporter,
      MediaCacheParams params, @Nullable MemoryTrimmableRegistry memoryTrimmableRegistry,
      @Nullable DiskCacheManager diskCacheManager, FileCache fileCache,
      ObjectEncoder<K, V> objectEncoder, CacheEventLogger cacheEventLogger) {
    this.errorReporter = errorReporter;
    this.params = params;
    this.fileCache = fileCache;
    this.objectEncoder = objectEncoder;
    this.memoryCacheTracker = cacheTrackerFactory.create(params.reportingPrefix);
    // LruCache rejects a max size of zero or less, so an unset maxSize of 0 becomes 1. Sizes are
    // counted in the units sizeOf returns, which are bytes under its contract.
    this.memoryCache = new LruCache<K, V>(Math.max(params.maxSize, 1)) {
      @Override
      protected int sizeOf(K key, V value) {
        return MediaCache.this.sizeOf(value);
      }
    };
    // Trimming hooks in only when a registry exists and the params allow it; otherwise maxSize
    // alone bounds memory.
    if (memoryTrimmableRegistry != null && params.memoryTrimmingEnabled) {
      memoryTrimmableRegistry.registerMemoryTrimmable(this);
    }
    if (diskCacheManager != null) {
      fileCache.setDiskCacheManager(diskCacheManager);
    }
  }

  /** The size in bytes that the value takes in memory. */
  protected abstract int sizeOf(Object value);

  /** Whether the value can still be used; one that can't is dropped from memory. */
  protected abstract boolean isValid(Object value);

  /** The cached value: from memory, else decoded from disk; null when neither holds it. */
  @Nullable
  public V get(K key) {
    if (params.memoryCacheEnabled) {
      V value = memoryCache.get(key);
      // A value that fails isValid is removed, so the next get goes to disk instead of finding it
      // again.
      if (value != null && isValid(value)) {
        memoryCacheTracker.onHit();
        return value;
      }
      if (value != null) {
        memoryCache.remove(key);
      }
      // The miss is counted before the disk is tried, so a later disk hit still shows as a memory
      // miss.
      memoryCacheTracker.onMiss();
    }
    if (!params.diskCacheEnabled) {
      return null;
    }
    BinaryResource resource = fileCache.getResource(key.getCacheKey());
    if (resource == null) {
      return null;
    }
    V value;
    try {
      value = objectEncoder.decode(key, resource);
    } catch (IOException e) {
      report("decode", key, e);
      return null;
    }
    // A null decode is not cached. A value read from disk re-enters memory, so the next get is a
    // hit.
    if (value != null && params.memoryCacheEnabled) {
      memoryCache.put(key, value);
    }
    return value;
  }

  /** Keeps the value in memory and writes it encoded to disk. */
  public void put(final K key, final V value) {
    if (params.memoryCacheEnabled) {
      memoryCache.put(key, value);
    }
    if (params.diskCacheEnabled) {
      try {
        // The file cache opens the stream and calls back into the encoder. An IOException from
        // insert is reported as a soft error, and the value put in memory above stays.
        fileCache.insert(key.getCacheKey(), new WriterCallback() {
          @Override
          public void write(OutputStream os) {
            objectEncoder.writeToStream(key, value, os);
          }
        });
      } catch (IOException e) {
        report("insert", key, e);
      }
    }
  }

  @Override
  public void trim(MemoryTrimType trimType) {
    // Low system memory keeps the most recent entries up to upperSizeLimit; every other trim type
    // empties memory.
    if (trimType == MemoryTrimType.OnSystemLowMemory) {
      memoryCache.trimToSize(params.upperSizeLimit);
    } else {
      memoryCache.evictAll();
    }
  }

  /**
   * With a cacheName of "images", a decode failure is filed under MEDIACACHE_images, with "decode
   * " followed by the key's CacheKey.
   */
  private void report(String operation, K key, IOException e) {
    errorReporter.report(SoftError.newBuilder(
        "MEDIACACHE_" + params.cacheName, operation + " " + key.getCacheKey())
        .setCause(e).build());
  }
}
