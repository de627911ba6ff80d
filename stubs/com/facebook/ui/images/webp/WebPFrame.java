// Stand-in for a frame of the app's native animated-WebP decoder, which cannot be had here: the
// first frame as Android's own decoder gives it, covering the whole image, drawn over nothing.
package com.facebook.ui.images.webp;

import android.graphics.Bitmap;

/** One frame of a WebPImage. */
public class WebPFrame {
  private final Bitmap bitmap;

  WebPFrame(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public int getWidth() {
    return bitmap.getWidth();
  }

  public int getHeight() {
    return bitmap.getHeight();
  }

  public int getXOffset() {
    return 0;
  }

  public int getYOffset() {
    return 0;
  }

  public boolean isBlendWithPreviousFrame() {
    return false;
  }

  public boolean isDisposeToBackground() {
    return false;
  }

  /** Renders the frame scaled to the size into the pixels (ARGB, one row after another). */
  public void renderFrame(int width, int height, int[] pixels) {
    Bitmap.createScaledBitmap(bitmap, width, height, true)
        .getPixels(pixels, 0, width, 0, 0, width, height);
  }

  public void dispose() {
  }
}
