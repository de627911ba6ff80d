/*
 * Wraps a single Bitmap as a cache entry, reading its dimensions from the bitmap and returning a
 * new BitmapDrawable on each getDrawable call.
 */
package com.facebook.ui.images.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Cached version of a {@link Bitmap}
 */
public class CachedBitmapImage extends CachedImage {
  private final Bitmap bitmap;

  protected CachedBitmapImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Override
  public final Bitmap getBitmap() {
    return bitmap;
  }

  @Override
  public final ImageCacheKey$ImageType getImageType() {
    return ImageCacheKey$ImageType.BITMAP;
  }

  @Override
  public final int getWidth() {
    return bitmap.getWidth();
  }

  @Override
  public final int getHeight() {
    return bitmap.getHeight();
  }

  @Override
  public final int getSizeInBytes() {
    // Assumes four bytes per pixel whatever the bitmap's configuration, so a 100 by 50 bitmap
    // counts as 20,000 bytes.
    return getWidth() * getHeight() * 4;
  }

  @Override
  public final Drawable getDrawable(Resources resources) {
    // Each call returns a new drawable around the same cached bitmap.
    return new BitmapDrawable(resources, bitmap);
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof CachedBitmapImage)) {
      return false;
    }
    CachedBitmapImage c = (CachedBitmapImage) o;
    // Equality and hashCode both delegate to the wrapped bitmap.
    return bitmap.equals(c.bitmap);
  }

  @Override
  public int hashCode() {
    return bitmap.hashCode();
  }
}
