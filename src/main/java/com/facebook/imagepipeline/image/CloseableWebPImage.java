/*
 * Wraps a WebP image and disposes of it on the first close; afterwards getImage gives null and
 * width, height and size give 0.
 */
package com.facebook.imagepipeline.image;

import com.facebook.ui.images.webp.WebPImage;

/** An animated WebP, whose frames are rendered as it plays. */
public class CloseableWebPImage extends CloseableImage {
  private WebPImage image;

  public CloseableWebPImage(WebPImage image) {
    this.image = image;
  }

  public synchronized WebPImage getImage() {
    return image;
  }

  @Override
  public synchronized int getWidth() {
    // Synchronized like close, so a getter sees either the live image or null, never one disposed
    // mid-call.
    return image == null ? 0 : image.getWidth();
  }

  @Override
  public synchronized int getHeight() {
    return image == null ? 0 : image.getHeight();
  }

  @Override
  public synchronized int getSizeInBytes() {
    return image == null ? 0 : image.getSizeInBytes();
  }

  @Override
  public synchronized boolean isClosed() {
    return image == null;
  }

  @Override
  public synchronized void close() {
    if (image != null) {
      image.dispose();
      image = null;
    }
  }
}
