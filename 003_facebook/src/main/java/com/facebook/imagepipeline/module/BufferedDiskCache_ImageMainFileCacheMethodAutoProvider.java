package com.facebook.imagepipeline.module;

import com.facebook.common.executors.ListeningPrioritizedExecutorService;
import com.facebook.common.executors.ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.groups.treehouse.photos.TreehouseDiskStorageCache;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;
import com.facebook.imagepipeline.memory.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteStreams;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.media.cache.FileCache;

/**
 * Provider for the image-main BufferedDiskCache. Nothing here keeps the result, so every get() and
 * every getInstance call builds a new BufferedDiskCache.
 */
public final class BufferedDiskCache_ImageMainFileCacheMethodAutoProvider extends AbstractProvider<BufferedDiskCache> {
  @Override
  public final Object get() {
    return createInstance();
  }

  private static BufferedDiskCache createFromInjector(InjectorLike injector) {
    // Arguments must follow the parameter order of createImageMainBufferedDiskCache. Each cast
    // throws ClassCastException if a lookup returns a different type.
    return ImagePipelineModule.createImageMainBufferedDiskCache((FileCache) TreehouseDiskStorageCache.getInstance(injector), (PooledByteBufferFactory) NativePooledByteBufferFactory.getInstance(injector), (PooledByteStreams) PooledByteStreams.getInstance(injector), (ListeningPrioritizedExecutorService) ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(injector), (ImageCacheStatsTracker) DefaultImageCacheStatsTracker.getInstance(injector), (QueueTimeTrackingCallableFactory) QueueTimeTrackingCallableFactory.getInstance(injector));
  }

  private BufferedDiskCache createInstance() {
    // Makes the same six lookups as createFromInjector, but resolves them through this provider as
    // the injector.
    return ImagePipelineModule.createImageMainBufferedDiskCache((FileCache) TreehouseDiskStorageCache.getInstance(this), (PooledByteBufferFactory) NativePooledByteBufferFactory.getInstance(this), (PooledByteStreams) PooledByteStreams.getInstance(this), (ListeningPrioritizedExecutorService) ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(this), (ImageCacheStatsTracker) DefaultImageCacheStatsTracker.getInstance(this), (QueueTimeTrackingCallableFactory) QueueTimeTrackingCallableFactory.getInstance(this));
  }

  public static BufferedDiskCache getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }
}
