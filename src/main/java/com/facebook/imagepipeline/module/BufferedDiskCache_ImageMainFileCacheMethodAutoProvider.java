/*
 * Injection provider that builds the main image buffered disk cache by resolving six dependencies
 * and handing them to ImagePipelineModule.createImageMainBufferedDiskCache. There are two ways in:
 * get() resolves the dependencies through this provider itself, while the static getInstance
 * resolves them through an injector it is given. No instance is stored here, so each call runs the
 * factory method again.
 */
package com.facebook.imagepipeline.module;

import com.facebook.common.executors.ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.groups.treehouse.photos.TreehouseDiskStorageCache;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;
import com.facebook.imagepipeline.memory.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteStreams;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class BufferedDiskCache_ImageMainFileCacheMethodAutoProvider extends AbstractProvider<BufferedDiskCache> {
  /**
   * The instance path, used when this object is handed out as a Provider.
   */
  @Override
  public final Object get() {
    return createInstance();
  }

  private static BufferedDiskCache createFromInjector(InjectorLike injector) {
    // Arguments must follow the parameter order of createImageMainBufferedDiskCache.
    return ImagePipelineModule.createImageMainBufferedDiskCache(TreehouseDiskStorageCache.getInstance(injector), NativePooledByteBufferFactory.getInstance(injector), PooledByteStreams.getInstance(injector), ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(injector), DefaultImageCacheStatsTracker.getInstance(injector), QueueTimeTrackingCallableFactory.getInstance(injector));
  }

  /**
   * Same argument list as createFromInjector, but this provider acts as the injector; the two
   * lists must stay in step.
   */
  private BufferedDiskCache createInstance() {
    return ImagePipelineModule.createImageMainBufferedDiskCache(TreehouseDiskStorageCache.getInstance(this), NativePooledByteBufferFactory.getInstance(this), PooledByteStreams.getInstance(this), ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(this), DefaultImageCacheStatsTracker.getInstance(this), QueueTimeTrackingCallableFactory.getInstance(this));
  }

  /**
   * Does no caching, locking or scope handling and delegates straight to createFromInjector.
   */
  public static BufferedDiskCache getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }
}
