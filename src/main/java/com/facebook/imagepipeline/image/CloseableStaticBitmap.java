/*
 * Wraps one bitmap in a closeable reference with the given releaser; close closes that reference,
 * and isClosed tests for it.
 */
package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;

/** A still image: one bitmap, handed back to its releaser on close. */
public class CloseableStaticBitmap extends CloseableImage {
  private CloseableReference<Bitmap> bitmapReference;
  /**
   * Kept apart from the reference, so getUnderlyingBitmap and the size getters keep returning this
   * bitmap after close; check isClosed first.
   */
  private final Bitmap bitmap;

  public CloseableStaticBitmap(Bitmap bitmap, ResourceReleaser<Bitmap> releaser) {
    this.bitmap = bitmap;
    this.bitmapReference = CloseableReference.of(bitmap, releaser);
  }

  public Bitmap getUnderlyingBitmap() {
    return bitmap;
  }

  @Override
  public int getWidth() {
    return bitmap.getWidth();
  }

  @Override
  public int getHeight() {
    return bitmap.getHeight();
  }

  @Override
  public int getSizeInBytes() {
    return bitmap.getAllocationByteCount();
  }

  @Override
  public synchronized boolean isClosed() {
    return bitmapReference == null;
  }

  @Override
  public synchronized void close() {
    CloseableReference.closeSafely(bitmapReference);
    // Nulling the field is what isClosed reads.
    bitmapReference = null;
  }
}
