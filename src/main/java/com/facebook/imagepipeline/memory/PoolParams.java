package com.facebook.imagepipeline.memory;

/**
 * The sizes a pool hands out and how much free memory it keeps. A request is served from the
 * smallest bucket that fits it; a size above every bucket is allocated as asked and never kept.
 */
public class PoolParams {
  public final int maxFreeBytes;
  public final int[] bucketSizes;

  public PoolParams(int maxFreeBytes, int... bucketSizes) {
    this.maxFreeBytes = maxFreeBytes;
    this.bucketSizes = bucketSizes;
  }

  /** The bucket that serves the size, or the size itself when no bucket fits. */
  public int getBucketedSize(int size) {
    for (int bucketSize : bucketSizes) {
      if (bucketSize >= size) {
        return bucketSize;
      }
    }
    return size;
  }

  public boolean isBucketed(int size) {
    return getBucketedSize(size) != size || contains(size);
  }

  private boolean contains(int size) {
    for (int bucketSize : bucketSizes) {
      if (bucketSize == size) {
        return true;
      }
    }
    return false;
  }
}
