/*
 * Wraps an AnimatedImage as a cache entry, passing width, height and drawable creation through to
 * it and sizing the entry by all of its frames.
 */
package com.facebook.ui.images.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.ui.images.webp.AnimatedImage;

/**
 * Cached version of {@link AnimatedImage}
 */
public class CachedAnimatedImage extends CachedImage {
  private final AnimatedImage animatedImage;

  protected CachedAnimatedImage(AnimatedImage animatedImage) {
    this.animatedImage = animatedImage;
  }

  @Override
  public final Bitmap getBitmap() {
    // An animation has no single bitmap, so this always throws; callers should check getImageType
    // for BITMAP before asking for one.
    throw new IllegalStateException(
        "CachedBitmapImage does not have animated underlying type.");
  }

  @Override
  public final ImageCacheKey$ImageType getImageType() {
    return ImageCacheKey$ImageType.ANIMATED;
  }

  @Override
  public final int getWidth() {
    return animatedImage.getWidth();
  }

  @Override
  public final int getHeight() {
    return animatedImage.getHeight();
  }

  @Override
  public final int getSizeInBytes() {
    // Counts four bytes per pixel for each frame, so 10 frames of 100 by 50 come to 10 * 100 * 50
    // * 4 = 200,000 bytes.
    return animatedImage.getFrameCount() * getWidth() * getHeight() * 4;
  }

  @Override
  public final Drawable getDrawable(Resources resources) {
    return animatedImage.createDrawable(resources);
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof CachedAnimatedImage)) {
      return false;
    }
    CachedAnimatedImage c = (CachedAnimatedImage) o;
    // Equality and hashCode both delegate to the wrapped image, so they stay consistent with each
    // other.
    return animatedImage.equals(c.animatedImage);
  }

  @Override
  public int hashCode() {
    return animatedImage.hashCode();
  }
}
