/*
 * Gives each entry the buffer's readable byte count as its weight, so the cache's byte limit
 * measures encoded bytes. In the native buffer, size throws once closed.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.memory.PooledByteBuffer;

/** The simple-image cache's entries weigh what their encoded bytes take. */
class SimpleCountingMemoryCacheProvider$1 implements CountingMemoryCache.EntryStateListener<PooledByteBuffer> {
  @Override
  public int getSizeInBytes(PooledByteBuffer value) {
    return value.size();
  }
}
