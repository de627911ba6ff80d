/*
 * One instance, created when the class loads and returned for any injector, null included; it
 * keeps no state of its own.
 */
package com.facebook.cache;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** Manages the app's disk caches; a {@link com.facebook.ui.media.cache.FileCache} is given one. */
@Singleton
public class DiskCacheManager {
  private static final DiskCacheManager INSTANCE = new DiskCacheManager();

  public static DiskCacheManager getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }
}
