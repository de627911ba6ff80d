/*
 * The buckets are 16384, 32768, 65536 and 131072 bytes, listed by the native chunk params'
 * powersOfTwo helper.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.memory.PoolParams;

/** Common byte arrays (stream buffers) come in powers of two from 16 KiB to 128 KiB; 1 MiB is kept free. */
public class CommonByteArrayPoolParamsProvider {
  public static PoolParams get() {
    return new PoolParams(
        ByteConstants.MB, NativeMemoryChunkPoolParamsProvider.powersOfTwo(16 * ByteConstants.KB, 128 * ByteConstants.KB));
  }
}
