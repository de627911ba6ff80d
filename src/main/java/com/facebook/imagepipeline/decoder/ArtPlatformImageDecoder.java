/*
 * Decodes in two passes over the encoded bytes: the first reads only the bounds, and the second
 * decodes into a pooled bitmap of the sampled size. Every path that does not keep the pooled
 * bitmap gives it back to the pool.
 */
package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.inject.InjectorLike;

/**
 * The decoder for ART: each image is decoded into a bitmap from the bitmap pool, and the bitmap
 * goes back to the pool when its image is closed.
 */
public class ArtPlatformImageDecoder implements PlatformImageDecoder {
  private final BitmapPool bitmapPool;

  public ArtPlatformImageDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  public static ArtPlatformImageDecoder getInstance(InjectorLike injector) {
    return new ArtPlatformImageDecoder(BitmapPool.getInstance(injector));
  }

  @Override
  public CloseableStaticBitmap decode(PooledByteBuffer encodedImage, int sampleSize) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(encodedImage.getStream(), null, options);
    // A header that gives no positive size is rejected before any pool memory is taken.
    if (options.outWidth <= 0 || options.outHeight <= 0) {
      throw new IllegalArgumentException("cannot decode the image");
    }
    // Each side is divided by the sample size and rounded up, so sampleSize must be at least 1.
    // Example: 1001 by 500 at a sample size of 2 gives 501 by 250.
    Bitmap pooled = bitmapPool.get(
        (options.outWidth + sampleSize - 1) / sampleSize,
        (options.outHeight + sampleSize - 1) / sampleSize);
    options.inJustDecodeBounds = false;
    options.inPreferredConfig = BitmapPool.BITMAP_CONFIG;
    options.inSampleSize = sampleSize;
    options.inMutable = true;
    options.inBitmap = pooled;
    Bitmap bitmap;
    try {
      bitmap = BitmapFactory.decodeStream(encodedImage.getStream(), null, options);
    } catch (IllegalArgumentException e) {
      // Rethrows only after the pooled bitmap is returned, so a failed decode keeps nothing from
      // the pool.
      bitmapPool.release(pooled);
      throw e;
    }
    // If the decoder made its own bitmap, or none, the pooled one went unused and goes back.
    if (bitmap != pooled) {
      bitmapPool.release(pooled);
    }
    if (bitmap == null) {
      throw new IllegalArgumentException("cannot decode the image");
    }
    return new CloseableStaticBitmap(bitmap, bitmapPool);
  }
}
