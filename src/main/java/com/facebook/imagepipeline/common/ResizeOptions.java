/*
 * Used as a value: two options are equal when both sides match, which is how the bitmap cache key
 * compares them.
 */
package com.facebook.imagepipeline.common;

/** The size an image is asked for, in pixels. */
public class ResizeOptions {
  public final int width;
  public final int height;

  public ResizeOptions(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ResizeOptions
        && width == ((ResizeOptions) o).width && height == ((ResizeOptions) o).height;
  }

  @Override
  public int hashCode() {
    // Example: 100 by 200 hashes to 31 × 100 + 200 = 3,300.
    return 31 * width + height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
