/*
 * Recycles bitmaps for decoding and postprocessing: release keeps a returned bitmap on a free
 * list, and a later get reconfigures it and hands it out instead of allocating. One pool is made
 * lazily and registers itself for memory trims. get, release and trim are synchronized and share
 * the list and its byte count.
 */
package com.facebook.imagepipeline.memory;

import android.graphics.Bitmap;

import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.imagepipeline.instrumentation.PoolStatsTracker_CommonByteArrayPoolStatsTrackerMethodAutoProvider;
import com.facebook.imagepipeline.module.PoolParams_BitmapPoolParamsMethodAutoProvider;
import com.facebook.imagepipeline.utils.Bitmaps;
import com.facebook.inject.InjectorLike;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A pool of mutable ARGB_8888 bitmaps. A free bitmap whose allocation holds the asked size is
 * reconfigured to it and handed out again; free bitmaps are kept within the params' limit and
 * dropped on a trim.
 */
public class BitmapPool implements ResourceReleaser<Bitmap>, MemoryTrimmable {
  public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

  /**
   * Volatile so that the double-checked creation in getInstance publishes a fully built pool to
   * other threads.
   */
  private static volatile BitmapPool INSTANCE;

  private final PoolParams poolParams;
  private final PoolStatsTracker poolStatsTracker;
  private final LinkedList<Bitmap> free = new LinkedList<>();
  /**
   * Sum of the allocation byte counts of the bitmaps on the free list, kept in step with every add
   * and removal.
   */
  private int freeBytes;

  public BitmapPool(
      MemoryTrimmableRegistry memoryTrimmableRegistry,
      @BitmapPoolParams PoolParams poolParams,
      PoolStatsTracker poolStatsTracker) {
    this.poolParams = poolParams;
    this.poolStatsTracker = poolStatsTracker;
    memoryTrimmableRegistry.registerMemoryTrimmable(this);
  }

  public static BitmapPool getInstance(InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (BitmapPool.class) {
        if (INSTANCE == null) {
          INSTANCE = new BitmapPool(
              MemoryManager.getInstance(injector),
              PoolParams_BitmapPoolParamsMethodAutoProvider.getInstance(injector),
              PoolStatsTracker_CommonByteArrayPoolStatsTrackerMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return INSTANCE;
  }

  /** A mutable bitmap of the size, reused when a free one is big enough. */
  public synchronized Bitmap get(int width, int height) {
    // Four bytes per ARGB_8888 pixel: 100 by 50 needs 20000 bytes.
    int size = width * height * 4;
    // First fit in release order, so a much larger bitmap can serve a small request. Its whole
    // allocation, not the asked size, leaves the free count.
    for (Iterator<Bitmap> it = free.iterator(); it.hasNext(); ) {
      Bitmap bitmap = it.next();
      if (bitmap.getAllocationByteCount() >= size) {
        it.remove();
        freeBytes -= bitmap.getAllocationByteCount();
        Bitmaps.reconfigureBitmap(bitmap, width, height);
        poolStatsTracker.onValueReuse(size);
        return bitmap;
      }
    }
    poolStatsTracker.onAlloc(size);
    return Bitmap.createBitmap(width, height, BITMAP_CONFIG);
  }

  /** Takes the bitmap back; it is kept for reuse while the free ones fit the limit. */
  @Override
  public synchronized void release(Bitmap bitmap) {
    int size = bitmap.getAllocationByteCount();
    // Bitmaps that cannot be reused, or that would push the free total past the limit, are
    // recycled at once. Example: with a 4 MiB limit and 3.5 MiB free, a released 1 MiB bitmap is
    // recycled.
    if (!bitmap.isMutable() || bitmap.isRecycled() || bitmap.getConfig() != BITMAP_CONFIG
        || freeBytes + size > poolParams.maxFreeBytes) {
      bitmap.recycle();
      return;
    }
    free.add(bitmap);
    freeBytes += size;
  }

  @Override
  public synchronized void trim(MemoryTrimType trimType) {
    // Reports the bytes about to be freed before the count is reset.
    poolStatsTracker.onTrim(freeBytes);
    for (Bitmap bitmap : free) {
      bitmap.recycle();
    }
    free.clear();
    freeBytes = 0;
  }
}
