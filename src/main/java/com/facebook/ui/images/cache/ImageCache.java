/*
 * Specializes the generic memory and disk MediaCache for CachedImage entries: it tells the base
 * class how many bytes each entry takes and when an entry can no longer be used. Everything else
 * is handed to MediaCache through the constructor, and createParams derives the memory limits from
 * a memory class in megabytes.
 */
package com.facebook.ui.images.cache;

import android.graphics.Bitmap;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.DiskCacheManager;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.MediaCache;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.facebook.ui.media.cache.ObjectEncoder;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * A cache of images in memory and on disk.
 */
@Deprecated
@ThreadSafe
public class ImageCache extends MediaCache<ImageCacheKey, CachedImage> {

  public ImageCache(Clock clock, CacheTracker.Factory cacheTrackerFactory,
      WebRequestCounters requestCounters, FbErrorReporter errorReporter,
      MediaCacheParams params, @Nullable MemoryTrimmableRegistry memoryTrimmableRegistry,
      @Nullable DiskCacheManager diskCacheManager, FileCache fileCache,
      ObjectEncoder<ImageCacheKey, CachedImage> objectEncoder, CacheEventLogger cacheEventLogger) {
    super(clock, cacheTrackerFactory, requestCounters, errorReporter, params,
        memoryTrimmableRegistry, diskCacheManager, fileCache, objectEncoder, cacheEventLogger);
  }

  @Override
  protected final int sizeOf(Object value) {
    // Values arrive as Object, so anything other than a CachedImage fails with a
    // ClassCastException here and in isValid.
    return ImageCache.getImageSize((CachedImage) value);
  }

  @Override
  protected final boolean isValid(Object value) {
    return isImageValid((CachedImage) value);
  }

  private static int getImageSize(CachedImage image) {
    return image.getSizeInBytes();
  }

  @VisibleForTesting
  public static MediaCacheParams createParams(String cacheName, String reportingPrefix,
      int memoryClassMb) {

    final int kilobytes = 1024;
    final int megabytes = kilobytes * 1024;

    final int memClassLow = 32;
    final int memClassHigh = 64;
    int baseSize;
    // Classes of 64 MB and up get a quarter of the class, with integer division, so 128 gives 32
    // MB and 66 gives 16 MB; 32 to 63 get a flat 4 MB and anything smaller 2 MB.
    if (memoryClassMb >= memClassHigh) {
      baseSize = ((memoryClassMb / 4) * megabytes);
    } else if (memoryClassMb >= memClassLow) {
      baseSize = (4 * megabytes);
    } else {
      baseSize = (2 * megabytes);
    }

    // Both multipliers are 1.0, so the casts below leave the computed sizes unchanged.
    double maxSizeMultiplier = 1.0;
    double lowMemorySizeMultiplier = 1.0;
    int maxCacheSize = (int) (baseSize * maxSizeMultiplier);
    int lowMemoryMaxCacheSize;
    // The upper limit sits 1 MB under the base from class 32 up and 512 KB under it otherwise, so
    // class 48 gives 4 MB and 3 MB while class 16 gives 2 MB and 1.5 MB.
    if (memoryClassMb >= memClassLow) {
      lowMemoryMaxCacheSize = (baseSize - (1 * megabytes));
    } else {
      lowMemoryMaxCacheSize = (baseSize - (512 * kilobytes));
    }

    int upperSizeCacheLimit = (int) (lowMemoryMaxCacheSize * lowMemorySizeMultiplier);
    return new MediaCacheParams().setCacheName(cacheName).setReportingPrefix(reportingPrefix)
        .setMemoryCacheEnabled(true).setMaxSize(maxCacheSize)
        .setUpperSizeLimit(upperSizeCacheLimit).enableDiskCache().enableMemoryTrimming();

  }

  private static boolean isImageValid(CachedImage image) {
    boolean valid = true;
    // Animated entries always count as valid; a bitmap entry is invalid once its bitmap is null or
    // recycled.
    if (image instanceof CachedBitmapImage) {
      Bitmap bitmap = ((CachedBitmapImage) image).getBitmap();
      valid = bitmap != null && !bitmap.isRecycled();
    }
      return valid;
  }

}
