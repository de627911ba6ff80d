/*
 * Decodes in one pass with the purgeable flags, which the platform marks deprecated, hence the
 * suppression. It keeps no pool or state, so one shared instance serves every injector.
 */
package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.utils.Bitmaps;
import com.facebook.inject.InjectorLike;

/**
 * The decoder for Dalvik: bitmaps are purgeable, so their pixels live outside the Java heap, and
 * pinned so they are not purged while shown. A bitmap is recycled when its image is closed.
 */
public class DalvikPlatformImageDecoder implements PlatformImageDecoder {
  private static final DalvikPlatformImageDecoder INSTANCE = new DalvikPlatformImageDecoder();

  public static DalvikPlatformImageDecoder getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  @SuppressWarnings("deprecation")
  public CloseableStaticBitmap decode(PooledByteBuffer encodedImage, int sampleSize) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = BitmapPool.BITMAP_CONFIG;
    options.inSampleSize = sampleSize;
    options.inPurgeable = true;
    options.inInputShareable = true;
    Bitmap bitmap = BitmapFactory.decodeStream(encodedImage.getStream(), null, options);
    // A null decode result becomes an exception, as on the ART path.
    if (bitmap == null) {
      throw new IllegalArgumentException("cannot decode the image");
    }
    // The bitmap is pinned before wrapping, and the releaser recycles it, which frees its pixels
    // when the image is closed.
    Bitmaps.pinBitmap(bitmap);
    return new CloseableStaticBitmap(bitmap, Bitmap::recycle);
  }
}
