/*
 * Injection provider that builds the profile thumbnail buffered disk cache. It resolves a
 * profile-thumbnail file cache, a pooled byte buffer factory, pooled byte streams, an executor, a
 * stats tracker and a callable factory, and passes them to
 * ImagePipelineModule.createProfileThumbnailBufferedDiskCache. get() resolves them through this
 * provider, and the static getInstance through a supplied injector. No instance is stored, so each
 * call builds anew.
 */
package com.facebook.imagepipeline.module;

import com.facebook.common.executors.ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;
import com.facebook.imagepipeline.memory.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteStreams;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.cache.FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider;

public final class BufferedDiskCache_ProfileThumbnailImageFileCacheMethodAutoProvider extends AbstractProvider<BufferedDiskCache> {
  @Override
  public final Object get() {
    return createInstance();
  }

  private static BufferedDiskCache createFromInjector(InjectorLike injector) {
    // The argument order must match the parameters of createProfileThumbnailBufferedDiskCache.
    return ImagePipelineModule.createProfileThumbnailBufferedDiskCache(FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider.getInstance(injector), NativePooledByteBufferFactory.getInstance(injector), PooledByteStreams.getInstance(injector), ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(injector), DefaultImageCacheStatsTracker.getInstance(injector), QueueTimeTrackingCallableFactory.getInstance(injector));
  }

  /**
   * Mirrors createFromInjector with this provider as the injector; keep both argument lists
   * identical.
   */
  private BufferedDiskCache createInstance() {
    return ImagePipelineModule.createProfileThumbnailBufferedDiskCache(FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider.getInstance(this), NativePooledByteBufferFactory.getInstance(this), PooledByteStreams.getInstance(this), ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(this), DefaultImageCacheStatsTracker.getInstance(this), QueueTimeTrackingCallableFactory.getInstance(this));
  }

  /**
   * No caching or scope handling; it delegates directly.
   */
  public static BufferedDiskCache getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }
}
