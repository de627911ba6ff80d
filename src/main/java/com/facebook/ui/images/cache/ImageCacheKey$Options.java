/*
 * An immutable value built through Builder; two options are equal when enabled, width and height
 * match, and equal options give equal hash codes.
 */
package com.facebook.ui.images.cache;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * How an image is to be decoded for the cache: whether options apply, and the wanted size. A side
 * of -1 is the image's own, -2 the screen's. Bitmaps are downscaled by memory use in powers of two
 * and turned upright by their EXIF orientation; animated images keep all their frames (0).
 */
public class ImageCacheKey$Options {
  /** How a bitmap's sample size is chosen from the wanted size. */
  public enum DownscalingMethod {
    MemoryUsagePowerOfTwo,
    /**
     * Neither non-power-of-two method is chosen by this class; downscalingMethod is always
     * MemoryUsagePowerOfTwo.
     */
    MinScaleNonPowerOfTwo,
    MaxScaleNonPowerOfTwo
  }

  public final boolean enabled;
  public final int width;
  public final int height;
  /**
   * The downscaling method, orientation flag and frame count are the same for every instance,
   * which is why equals, hashCode and toString leave them out.
   */
  public final DownscalingMethod downscalingMethod = DownscalingMethod.MemoryUsagePowerOfTwo;
  public final boolean applyOrientation = true;
  public final int frameCount = 0;

  private ImageCacheKey$Options(Builder builder) {
    this.enabled = builder.enabled;
    this.width = builder.width;
    this.height = builder.height;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ImageCacheKey$Options)) {
      return false;
    }
    ImageCacheKey$Options that = (ImageCacheKey$Options) o;
    // Example: two built with setSize(200, 100) and the default enabled are equal; one with
    // setEnabled(false) is not.
    return enabled == that.enabled && width == that.width && height == that.height;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(enabled, width, height);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("enabled", enabled)
        .add("width", width)
        .add("height", height)
        .toString();
  }

  /** Options are enabled unless set otherwise; the size defaults to the image's own (-1 by -1). */
  public static class Builder {
    private boolean enabled = true;
    private int width = -1;
    private int height = -1;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /**
     * Takes both sides as given, unchecked, including the special -1 and -2.
     */
    public Builder setSize(int width, int height) {
      this.width = width;
      this.height = height;
      return this;
    }

    public ImageCacheKey$Options build() {
      return new ImageCacheKey$Options(this);
    }
  }
}
