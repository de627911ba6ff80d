/*
 * Base type for cache entries: two factories wrap a Bitmap or an AnimatedImage in the matching
 * subclass, and the abstract accessors let the cache size and draw an entry without knowing its
 * kind.
 */
package com.facebook.ui.images.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.ui.images.webp.AnimatedImage;

/**
 * Represents an Image in cache.
 */
public abstract class CachedImage {

  public static CachedBitmapImage fromBitmap(Bitmap bitmap) {
    // A null input yields null rather than an entry, here and in fromAnimatedImage, so callers
    // must check the result.
    return bitmap == null ? null : new CachedBitmapImage(bitmap);
  }

  public static CachedAnimatedImage fromAnimatedImage(AnimatedImage animatedImage) {
    return animatedImage == null ? null : new CachedAnimatedImage(animatedImage);
  }

  public abstract Bitmap getBitmap();
  public abstract ImageCacheKey$ImageType getImageType();
  public abstract int getWidth();
  public abstract int getHeight();
  public abstract int getSizeInBytes();
  public abstract Drawable getDrawable(Resources resources);
}
