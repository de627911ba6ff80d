/*
 * Gives each entry the decoded image's own byte size as its weight, so the counting cache's byte
 * limit measures decoded memory.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;

/** The bitmap cache's entries weigh what their decoded images take. */
class BitmapCountingMemoryCacheProvider$1 implements CountingMemoryCache.EntryStateListener<CloseableImage> {
  @Override
  public int getSizeInBytes(CloseableImage value) {
    return value.getSizeInBytes();
  }
}
