/*
 * Base of the static, animated, GIF and WebP images; each one reports its own byte size and frees
 * its memory on close.
 */
package com.facebook.imagepipeline.image;

import java.io.Closeable;

/** A decoded image whose memory is freed on close; the pipeline caches it by its size. */
public abstract class CloseableImage implements ImageInfo, Closeable {
  public abstract int getSizeInBytes();

  public abstract boolean isClosed();

  @Override
  public abstract void close();
}
