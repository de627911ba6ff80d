package com.facebook.ui.images.cache;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/** How an image is to be decoded for the cache: whether options apply, and the wanted size. */
public class ImageCacheKey$Options {
  public final boolean enabled;
  public final int width;
  public final int height;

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

  /** Options are enabled unless set otherwise; the size defaults to 0 by 0 (none). */
  public static class Builder {
    private boolean enabled = true;
    private int width;
    private int height;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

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
