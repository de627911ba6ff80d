/*
 * Shared helper that answers free-space questions by querying the file system on every call, with
 * no caching.
 */
package com.facebook.common.file;

import android.os.Environment;
import android.os.StatFs;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** Answers questions about the free space of the device's storage. */
@Singleton
public class StatFsHelper {
  private static final StatFsHelper INSTANCE = new StatFsHelper();

  public static StatFsHelper getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * Whether the storage has at least the given number of bytes available, read now. INTERNAL, the
   * only storage type, is the data directory.
   */
  public boolean hasFreeSpace(StatFsHelper$StorageType storageType, long size) {
    // storageType is not read; every call checks the data directory. getAvailableBytes counts only
    // the space the app can use, so a size of 0 always passes.
    return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() >= size;
  }
}
