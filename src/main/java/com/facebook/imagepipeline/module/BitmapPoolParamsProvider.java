/*
 * No bucket sizes are given, so the 4 MiB limit alone bounds how many free bitmaps BitmapPool
 * keeps.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.memory.PoolParams;

/** The bitmap pool keeps up to 4 MiB of free bitmaps, of any size. */
public class BitmapPoolParamsProvider {
  public static PoolParams get() {
    return new PoolParams(4 * ByteConstants.MB);
  }
}
