/*
 * Owns a list of frame bitmaps and hands each one to the releaser once, on the first close.
 */
package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

import com.facebook.common.references.ResourceReleaser;
import com.google.common.collect.ImmutableList;

/** An animation as decoded frames, each shown for its duration in ms. */
public class CloseableAnimatedBitmap extends CloseableImage {
  private final ImmutableList<Bitmap> bitmaps;
  private final ImmutableList<Integer> durations;
  private final ResourceReleaser<Bitmap> releaser;
  private boolean closed;

  public CloseableAnimatedBitmap(
      ImmutableList<Bitmap> bitmaps,
      ImmutableList<Integer> durations,
      ResourceReleaser<Bitmap> releaser) {
    this.bitmaps = bitmaps;
    this.durations = durations;
    this.releaser = releaser;
  }

  public ImmutableList<Bitmap> getBitmaps() {
    return bitmaps;
  }

  public ImmutableList<Integer> getDurations() {
    return durations;
  }

  @Override
  public int getWidth() {
    // Width and height come from the first frame, so the list must not be empty.
    return bitmaps.get(0).getWidth();
  }

  @Override
  public int getHeight() {
    return bitmaps.get(0).getHeight();
  }

  @Override
  public int getSizeInBytes() {
    // Sums the allocated bytes of every frame; for example, 10 frames of 40,000 bytes give
    // 400,000.
    int size = 0;
    for (Bitmap bitmap : bitmaps) {
      size += bitmap.getAllocationByteCount();
    }
    return size;
  }

  @Override
  public synchronized boolean isClosed() {
    return closed;
  }

  @Override
  public void close() {
    // Only the flag is set under the lock; the releases run after it, and any later close returns
    // early.
    synchronized (this) {
      if (closed) {
        return;
      }
      closed = true;
    }
    for (Bitmap bitmap : bitmaps) {
      releaser.release(bitmap);
    }
  }
}
