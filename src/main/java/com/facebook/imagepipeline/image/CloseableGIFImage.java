/*
 * Holds the encoded bytes and the image size. Close drops the bytes, which also marks the image
 * closed and makes getSizeInBytes return 0.
 */
package com.facebook.imagepipeline.image;

/** A GIF kept encoded, for the GIF drawable to decode as it plays. */
public class CloseableGIFImage extends CloseableImage {
  private byte[] gifBytes;
  private final int width;
  private final int height;

  public CloseableGIFImage(byte[] gifBytes, int width, int height) {
    this.gifBytes = gifBytes;
    this.width = width;
    this.height = height;
  }

  public synchronized byte[] getGifBytes() {
    return gifBytes;
  }

  @Override
  public int getWidth() {
    // Width and height stay readable after close, since they are stored apart from the bytes.
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public synchronized int getSizeInBytes() {
    return gifBytes == null ? 0 : gifBytes.length;
  }

  @Override
  public synchronized boolean isClosed() {
    return gifBytes == null;
  }

  @Override
  public synchronized void close() {
    gifBytes = null;
  }
}
