/*
 * Fits an image inside a parent rectangle by the smaller of its two axis ratios, enlarging it if
 * needed, and centres it on the other axis.
 */
package com.facebook.drawablehierarchy.drawable;

import android.graphics.Rect;

/** How an image is fitted into its view's bounds. */
public class ScalingUtils {
  /** The ways to fit an image. */
  public enum ScaleType {
    /** Scaled to fit inside the bounds, keeping its shape, and centred. */
    FIT_CENTER
  }

  /** Sets out to where an image of the size is drawn within the parent bounds. */
  public static void getImageBounds(Rect out, Rect parent, int imageWidth, int imageHeight,
      ScaleType scaleType) {
    // Non-positive sizes, such as an intrinsic size of -1, take the whole parent.
    if (imageWidth <= 0 || imageHeight <= 0) {
      out.set(parent);
      return;
    }
    // Example: a 400×100 image in a 200×100 parent gets scale 0.5, becomes 200×50, and lands at
    // 0,25,200,75.
    float scale = Math.min(
        (float) parent.width() / imageWidth, (float) parent.height() / imageHeight);
    int width = Math.round(imageWidth * scale);
    int height = Math.round(imageHeight * scale);
    int left = parent.left + (parent.width() - width) / 2;
    int top = parent.top + (parent.height() - height) / 2;
    out.set(left, top, left + width, top + height);
  }
}
