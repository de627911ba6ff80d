/*
 * Builds the native chunk pool's params and the helper that lists power-of-two bucket sizes.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.memory.PoolParams;

/** Native memory chunks come in powers of two from 1 KiB to 1 MiB; up to 4 MiB are kept free. */
public class NativeMemoryChunkPoolParamsProvider {
  public static PoolParams get() {
    return new PoolParams(4 * ByteConstants.MB, powersOfTwo(ByteConstants.KB, ByteConstants.MB));
  }

  static int[] powersOfTwo(int from, int to) {
    // Both bounds must be powers of two, with from no larger than to. Example: 1024 to 1048576
    // gives 20 − 10 + 1 = 11 sizes.
    int[] sizes = new int[Integer.numberOfTrailingZeros(to) - Integer.numberOfTrailingZeros(from) + 1];
    for (int i = 0; i < sizes.length; i++) {
      sizes[i] = from << i;
    }
    return sizes;
  }
}
