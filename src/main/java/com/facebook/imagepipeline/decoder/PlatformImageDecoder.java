/*
 * Two versions exist: the ART one reuses pooled bitmaps and the Dalvik one makes purgeable ones;
 * callers close the result.
 */
package com.facebook.imagepipeline.decoder;

import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.memory.PooledByteBuffer;

/** Decodes an encoded still image to an ARGB_8888 bitmap, sampled down by the given factor. */
public interface PlatformImageDecoder {
  CloseableStaticBitmap decode(PooledByteBuffer encodedImage, int sampleSize);
}
