// Stand-in for the app's native animated-WebP decoder, which cannot be had here. It holds what
// Android's own decoder gives of the file: the first frame, as an image of one frame with no
// duration that plays once.
package com.facebook.ui.images.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An animated WebP image as frames (here: its first frame only). */
public class WebPImage {
  private Bitmap firstFrame;

  private WebPImage(Bitmap firstFrame) {
    this.firstFrame = firstFrame;
  }

  /** Decodes the image; null when Android's decoder cannot read it. */
  public static WebPImage create(byte[] bytes) {
    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    return bitmap == null ? null : new WebPImage(bitmap);
  }

  public int getWidth() {
    return firstFrame.getWidth();
  }

  public int getHeight() {
    return firstFrame.getHeight();
  }

  public int getFrameCount() {
    return 1;
  }

  public int[] getFrameDurations() {
    return new int[] {0};
  }

  public int getDuration() {
    return 0;
  }

  public int getLoopCount() {
    return 1;
  }

  public int getSizeInBytes() {
    return firstFrame.getAllocationByteCount();
  }

  /** The frame of the one-based number; this stand-in has frame 1 only. */
  public WebPFrame getFrame(int frameNumber) {
    if (frameNumber != 1) {
      throw new IndexOutOfBoundsException("frame " + frameNumber + " of 1");
    }
    return new WebPFrame(firstFrame);
  }

  public void dispose() {
    firstFrame = null;
  }
}
