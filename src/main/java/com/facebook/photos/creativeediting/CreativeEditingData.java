/*
 * Immutable record of a photo's edits, made only through its Builder. The copying Builder
 * constructor lets a caller change one edit and build a new record that keeps the others. The
 * enhance controller reads an enhancement value of 0 as enhance off.
 */
package com.facebook.photos.creativeediting;

import android.graphics.RectF;

import javax.annotation.Nullable;

/**
 * The edits made to a photo: its auto-enhancement (percent), its crop (the box and the cropped
 * file) and, once stickers were applied, the Uri of the photo without them.
 */
public class CreativeEditingData {
  /**
   * Percent, as the enhance controller uses it: 50 stands for a level of 0.5.
   */
  private final int enhancementValue;
  @Nullable private final RectF cropRect;
  @Nullable private final String croppedPath;
  @Nullable private final String originalUri;

  /**
   * Package-private, so callers outside the package go through Builder.build.
   */
  CreativeEditingData(Builder builder) {
    this.enhancementValue = builder.enhancementValue;
    this.cropRect = builder.cropRect;
    this.croppedPath = builder.croppedPath;
    this.originalUri = builder.originalUri;
  }

  public int getEnhancementValue() {
    return enhancementValue;
  }

  @Nullable
  public String getCroppedPath() {
    return croppedPath;
  }

  @Nullable
  public String getOriginalUri() {
    return originalUri;
  }

  public static class Builder {
    private int enhancementValue;
    @Nullable private RectF cropRect;
    @Nullable private String croppedPath;
    @Nullable private String originalUri;

    public Builder() {
    }

    /**
     * Copies each field, sharing the same RectF object with the source record.
     */
    public Builder(CreativeEditingData data) {
      this.enhancementValue = data.enhancementValue;
      this.cropRect = data.cropRect;
      this.croppedPath = data.croppedPath;
      this.originalUri = data.originalUri;
    }

    public Builder setEnhancementValue(int enhancementValue) {
      this.enhancementValue = enhancementValue;
      return this;
    }

    public Builder setCropRect(@Nullable RectF cropRect) {
      this.cropRect = cropRect;
      return this;
    }

    public Builder setCroppedPath(@Nullable String croppedPath) {
      this.croppedPath = croppedPath;
      return this;
    }

    public Builder setOriginalUri(@Nullable String originalUri) {
      this.originalUri = originalUri;
      return this;
    }

    /**
     * Each build makes a new record from the builder's current fields, and the builder can go on
     * being changed and reused.
     */
    public CreativeEditingData build() {
      return new CreativeEditingData(this);
    }
  }
}
