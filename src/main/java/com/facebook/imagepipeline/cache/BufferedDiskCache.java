/*
 * Reads and writes encoded images through a file cache on a background executor, with a staging
 * map in front of it. put stages a reference at once and writes on the executor. get checks
 * staging first, then checks it again on the executor before reading the file, so an image still
 * queued for writing is found before it reaches disk. Every hit and miss goes to the stats
 * tracker, and all access to staging is under its own lock.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.cache.CacheKey;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.executors.ListeningPrioritizedExecutorService;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.common.references.CloseableReference;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteStreams;
import com.facebook.ui.media.cache.FileCache;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Encoded images on a file cache, read and written on the image cache executor. An image being
 * written stays in a staging area until its write ends, so reads meanwhile are served from it.
 */
public class BufferedDiskCache {
  private final FileCache fileCache;
  private final PooledByteBufferFactory pooledByteBufferFactory;
  private final PooledByteStreams pooledByteStreams;
  private final ListeningPrioritizedExecutorService executor;
  private final ImageCacheStatsTracker imageCacheStatsTracker;
  private final QueueTimeTrackingCallableFactory callableFactory;
  /**
   * Maps each key to the image being written; the map owns each reference in it and closes it when
   * it is replaced or when its write ends.
   */
  private final Map<CacheKey, CloseableReference<PooledByteBuffer>> staging = new HashMap<>();

  public BufferedDiskCache(
      FileCache fileCache,
      PooledByteBufferFactory pooledByteBufferFactory,
      PooledByteStreams pooledByteStreams,
      ListeningPrioritizedExecutorService executor,
      ImageCacheStatsTracker imageCacheStatsTracker,
      QueueTimeTrackingCallableFactory callableFactory) {
    this.fileCache = fileCache;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.pooledByteStreams = pooledByteStreams;
    this.executor = executor;
    this.imageCacheStatsTracker = imageCacheStatsTracker;
    this.callableFactory = callableFactory;
  }

  /** The cached bytes of the key (a reference the caller closes), or null when not cached. */
  public ListenableFuture<CloseableReference<PooledByteBuffer>> get(final CacheKey key) {
    // A staged hit is served at once, without a trip to the executor.
    CloseableReference<PooledByteBuffer> staged = getStaged(key);
    if (staged != null) {
      imageCacheStatsTracker.onDiskCacheHit();
      return Futures.immediateFuture(staged);
    }
    return executor.submit(callableFactory.create(() -> {
      // Checked again because a put may have staged the key while this task waited in the queue.
      CloseableReference<PooledByteBuffer> stagedNow = getStaged(key);
      if (stagedNow != null) {
        imageCacheStatsTracker.onDiskCacheHit();
        return stagedNow;
      }
      BinaryResource resource = fileCache.getResource(key);
      // A miss completes the future with null, not with an error.
      if (resource == null) {
        imageCacheStatsTracker.onDiskCacheMiss();
        return null;
      }
      imageCacheStatsTracker.onDiskCacheHit();
      // The stream is closed whatever happens, and a failing read fails the future.
      try (InputStream stream = resource.openStream()) {
        return CloseableReference.of(pooledByteBufferFactory.newByteBuffer(stream));
      }
    }, "BufferedDiskCache.get"));
  }

  /** Writes the bytes under the key in the background; the future ends when they are written. */
  public ListenableFuture<Void> put(final CacheKey key, CloseableReference<PooledByteBuffer> value) {
    // Two clones are made, one owned by the write task and one by the staging map; the caller
    // still owns its own reference and closes it.
    final CloseableReference<PooledByteBuffer> staged = value.clone();
    synchronized (staging) {
      // A second put of the key replaces the earlier staged reference, which is closed here.
      CloseableReference.closeSafely(staging.put(key, staged.clone()));
    }
    return executor.submit(callableFactory.create(() -> {
      try {
        // A failed write is logged, and the future still completes with null.
        fileCache.insert(key, os -> pooledByteStreams.copy(staged.get().getStream(), os));
      } catch (Exception e) {
        BLog.warn("BufferedDiskCache", "failed to write %s: %s", key, e);
      } finally {
        synchronized (staging) {
          // Removes the entry only if it still holds these bytes; if a later put restaged the key,
          // that entry stays until its own write ends.
          if (staging.get(key) != null && staging.get(key).get() == staged.get()) {
            staging.remove(key).close();
          }
        }
        staged.close();
      }
      return null;
    }, "BufferedDiskCache.put"));
  }

  @Nullable
  private CloseableReference<PooledByteBuffer> getStaged(CacheKey key) {
    synchronized (staging) {
      return CloseableReference.cloneOrNull(staging.get(key));
    }
  }
}
