/*
 * Re-runnable in-place bitmap processing. process() snapshots the incoming pixels before changing
 * anything, so a later update() can restore them and run postprocess again. Both methods share
 * lastBitmap and sourcePixels under this object's lock.
 */
package com.facebook.imagepipeline.request;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * A postprocessor that can run again: it keeps the bitmap it last processed and that bitmap's
 * pixels as they came in, and {@link #update()} redoes the processing on it from those pixels.
 */
public abstract class BaseRepeatedPostProcessor implements Postprocessor {
  @Nullable private Bitmap lastBitmap;
  @Nullable private int[] sourcePixels;

  /** Changes the bitmap in place. */
  public abstract void postprocess(Bitmap bitmap);

  @Override
  public final void process(Bitmap bitmap) {
    // The snapshot is row-major with stride equal to the width, so a 100x50 bitmap fills 5000
    // ints.
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    // The bitmap and its snapshot are swapped together, so update() never pairs one bitmap with
    // another's pixels.
    synchronized (this) {
      lastBitmap = bitmap;
      sourcePixels = pixels;
    }
    postprocess(bitmap);
  }

  /** Processes the last bitmap again from its incoming pixels, after a setting changed. */
  public void update() {
    Bitmap bitmap;
    int[] pixels;
    synchronized (this) {
      bitmap = lastBitmap;
      pixels = sourcePixels;
    }
    // This returns with nothing done before the first process() call, or once the bitmap has been
    // recycled.
    if (bitmap == null || bitmap.isRecycled()) {
      return;
    }
    // Restoring the untouched pixels first stops effects from piling up across repeated updates.
    bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    postprocess(bitmap);
  }
}
