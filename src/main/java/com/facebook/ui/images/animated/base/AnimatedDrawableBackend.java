/*
 * Describes an animated image to a player such as AnimatedDrawable, which maps elapsed time to a
 * frame, asks for that frame's bitmap, and uses the frame timestamps to know when to draw next.
 */
package com.facebook.ui.images.animated.base;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;

/** The frames of an animated image, rendered at some bounds, and their timing. */
public interface AnimatedDrawableBackend {
  /** The length of one loop in ms. */
  int getDurationMs();

  int getFrameCount();

  /** How many times the animation plays; 0 loops forever. */
  int getLoopCount();

  int getWidth();

  int getHeight();

  int getRenderedWidth();

  int getRenderedHeight();

  /** The rendered frame; the caller closes the reference. */
  CloseableReference<Bitmap> getBitmapForFrame(int frameNumber);

  /**
   * AnimatedDrawable passes a time within one loop, from 0 up to getDurationMs() - 1.
   */
  int getFrameForTimestampMs(int millisecondsFromStart);

  int getTimestampMsForFrame(int frameNumber);

  int getDurationMsForFrame(int frameNumber);

  /** A backend that renders at the bounds; this one when they are the same. */
  AnimatedDrawableBackend forNewBounds(Rect bounds);
}
