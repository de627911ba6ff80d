/*
 * Collects settings in package-private fields that the GenericDrawableHierarchy constructor reads
 * directly, with a 300 ms fade, FIT_CENTER and no progress bar unless set. Each setter returns the
 * builder for chaining, and every build call makes a new hierarchy from the current settings.
 */
package com.facebook.drawablehierarchy.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawablehierarchy.drawable.ScalingUtils;

import javax.annotation.Nullable;

/** Builds a GenericDrawableHierarchy; the placeholder, retry and failure images are the app's. */
public class GenericDrawableHierarchyBuilder {
  public static final int DEFAULT_FADE_DURATION = 300;

  /**
   * Used by the hierarchy to load its placeholder, retry and failure drawables.
   */
  final Resources resources;
  int fadeDuration = DEFAULT_FADE_DURATION;
  ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER;
  /**
   * Null leaves the progress layer hidden in every state.
   */
  @Nullable Drawable progressBarImage;

  public GenericDrawableHierarchyBuilder(Resources resources) {
    this.resources = resources;
  }

  /** How long, in ms, the image takes to fade in over the placeholder; 0 shows it at once. */
  public GenericDrawableHierarchyBuilder setFadeDuration(int fadeDuration) {
    this.fadeDuration = fadeDuration;
    return this;
  }

  public GenericDrawableHierarchyBuilder setActualImageScaleType(
      ScalingUtils.ScaleType actualImageScaleType) {
    this.actualImageScaleType = actualImageScaleType;
    return this;
  }

  /** Shown, centred, while the image loads. */
  public GenericDrawableHierarchyBuilder setProgressBarImage(@Nullable Drawable progressBarImage) {
    this.progressBarImage = progressBarImage;
    return this;
  }

  public GenericDrawableHierarchy build() {
    return new GenericDrawableHierarchy(this);
  }
}
