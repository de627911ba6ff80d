/*
 * Wires the image cache objects into the injector: configure registers providers for the main
 * image cache, two disk storage suppliers and a profile-thumbnail disk cache, and the static
 * provide methods build each one from injected collaborators. The thumbnail cache sits on the
 * files-dir storage supplier, and the image cache combines an injected main file cache with the
 * encoder that turns cached bytes into images. One thumbnail provider object is bound directly and
 * also feeds both multibound FileCache entries.
 */
package com.facebook.ui.images.cache;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.DiskCacheManager;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.file.FileUtil;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;
import com.facebook.groups.treehouse.photos.TreehouseDiskStorageCache;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.images.base.ImageCacheReportingPrefix;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DefaultDiskStorageSupplier;
import com.facebook.ui.media.cache.DiskStorageCache;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageInternalCacheDirCache;
import com.facebook.ui.media.cache.ImageInternalFilesDirCache;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.facebook.ui.media.cache.MediaCacheParams;
import com.facebook.ui.media.cache.ProfileThumbnailImageFileCache;
import com.google.inject.util.Providers;

import javax.inject.Singleton;

/**
 * Image cache module.
 */
public class ImageCacheModule extends AbstractLibraryModule {

  @Override
  protected final void configure() {
    registerBindings();
  }

  /**
   * Binds the providers of the image cache, the two storage suppliers and the profile-thumbnail
   * cache, and registers both file caches for the housekeeping.
   */
  private void registerBindings() {
    bindProvider(new ImageCacheMethodAutoProvider());
    bindProvider(new DiskStorageSupplier_ImageInternalCacheDirCacheMethodAutoProvider());
    bindProvider(new DiskStorageSupplier_ImageInternalFilesDirCacheMethodAutoProvider());
    // Kept in a local because this same provider instance is bound and then handed to both
    // FileCache multibinding lambdas below.
    final FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider profileThumbnailImageFileCache =
        new FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider();
    bindProvider(profileThumbnailImageFileCache);
    // The lambda body runs only when its supplier is called, not while configure runs; both
    // FileCache entries are derived from the one thumbnail provider.
    bindMulti(FileCache.class,
        () -> TreehouseDiskStorageCache.getInstance(profileThumbnailImageFileCache));
    bindMulti(FileCache.class,
        () -> FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider.getInstance(
            profileThumbnailImageFileCache));
  }

  @ImageCacheReportingPrefix
  @Singleton
  static String provideImageCacheReportingPrefix() {
    // Feeds the reporting name built in provideImageCache; with this value the image cache reports
    // as default_image.
    return "default";
  }

  @Singleton
  static ImageCache provideImageCache(
      ActivityManager activityManager,
      @ImageCacheReportingPrefix String reportingPrefix,
      Clock clock,
      CacheTracker.Factory cacheTrackerFactory,
      WebRequestCounters webRequestCounters,
      FbErrorReporter errorReporter,
      MemoryTrimmableRegistry memoryTrimmableRegistry,
      DiskCacheManager diskCacheManager,
      @ImageMainFileCache FileCache mainFileCache,
      ImageEncoder imageEncoder,
      CacheEventLogger diskCacheEvictionReporter
  ) {
    // getMemoryClass gives the app's approximate heap limit in megabytes, so createParams can size
    // the cache per device; the second argument joins prefix, underscore and cache name.
    MediaCacheParams params =
        ImageCache.createParams(
            "image",
            reportingPrefix + '_' + "image",
            activityManager.getMemoryClass());

    return new ImageCache(
        clock,
        cacheTrackerFactory,
        webRequestCounters,
        errorReporter,
        params,
        memoryTrimmableRegistry,
        diskCacheManager,
        mainFileCache,
        imageEncoder,
        diskCacheEvictionReporter);
  }

  @ProfileThumbnailImageFileCache
  @Singleton
  static FileCache provideProfileThumbnailImageFileCache(
      @ImageInternalFilesDirCache DiskStorageSupplier diskStorageSupplier,
      DiskUsageUtil diskUsageUtil,
      CacheTracker.Factory cacheTrackerFactory,
      Clock clock,
      CacheEventLogger diskCacheEvictionReporter
  ) {
    // The first value is 1048576 / 8 = 131072; the other two are fixed suppliers that always
    // return 1048576, so none of these limits changes at runtime.
    DiskStorageCache.Params params = new DiskStorageCache.Params(
        1048576L / 8,
        Providers.of(1048576L),
        Providers.of(1048576L));

    // The storage comes from the supplier bound under the files-dir qualifier, the one built with
    // true below.
    return new DiskStorageCache(
        diskStorageSupplier,
        diskUsageUtil,
        cacheTrackerFactory,
        clock,
        "profile_thumbnail_image",
        params,
        diskCacheEvictionReporter);
  }

  @ImageInternalCacheDirCache
  @Singleton
  static DiskStorageSupplier provideImageInternalCacheDirCache(
      Context context,
      FileUtil fileUtil,
      Clock clock,
      CacheEventLogger diskCacheEvictionReporter
  ) {
    // The two suppliers differ only in this boolean, false here and true in
    // provideImageInternalFilesDirCache; both use the name image.
    return new DefaultDiskStorageSupplier(
        context,
        false,
        "image",
        fileUtil,
        clock,
        diskCacheEvictionReporter);
  }

  @ImageInternalFilesDirCache
  @Singleton
  static DiskStorageSupplier provideImageInternalFilesDirCache(
      Context context,
      FileUtil fileUtil,
      Clock clock,
      CacheEventLogger diskCacheEvictionReporter
  ) {
    return new DefaultDiskStorageSupplier(
        context,
        true,
        "image",
        fileUtil,
        clock,
        diskCacheEvictionReporter);
  }
}
