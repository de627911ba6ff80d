/*
 * Holds the encoded bytes with the size and frame count the decoder chose, and turns them into a
 * platform drawable on request.
 */
package com.facebook.ui.images.webp;

import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** An encoded animated image, shown at its size by the drawable that the platform decodes. */
public class AnimatedImage {
  private final byte[] bytes;
  private final int width;
  private final int height;
  /**
   * Set by the decoder; only getFrameCount reads it.
   */
  private final int frameCount;

  AnimatedImage(byte[] bytes, int width, int height, int frameCount) {
    this.bytes = bytes;
    this.width = width;
    this.height = height;
    this.frameCount = frameCount;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getFrameCount() {
    return frameCount;
  }

  public Drawable createDrawable(Resources resources) {
    try {
      // Each call decodes the bytes anew, so every caller gets its own drawable, scaled by
      // setTargetSize to the stored width and height.
      return ImageDecoder.decodeDrawable(
          ImageDecoder.createSource(resources, new ByteArrayInputStream(bytes)),
          (decoder, info, source) -> decoder.setTargetSize(width, height));
    } catch (IOException e) {
      // Decoding errors reach the caller unchecked.
      throw new UncheckedIOException(e);
    }
  }
}
